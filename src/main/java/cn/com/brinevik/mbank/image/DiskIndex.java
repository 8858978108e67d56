/*
 * Lists a cache directory's files in sorted order and keeps that list bounded as files are added.
 * addAndTrim builds the list with listSortedFiles when none is given, puts the new file at the
 * front, deletes entries past the limit and returns the list the caller keeps for the next call.
 */
package cn.com.brinevik.mbank.image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiskIndex {
    /**
     * Creates the directory if it is missing. Returns null when the directory is empty or
     * unreadable, or when any step throws, so callers must handle null.
     */
    public static List listSortedFiles(String path) {
        try {
            File dir = new File(path);
            if(!dir.exists()) {
                dir.mkdir();
            }

            File[] files = dir.listFiles();
            if(files != null && files.length > 0) {
                ArrayList list = new ArrayList();
                Collections.addAll(list, files);
                LastModifiedHelper helper = new LastModifiedHelper();
                MethodComparator comparator = new MethodComparator(helper, "lastModified", "desc");
                Collections.sort(list, comparator);
                return list;
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    // once more than 200 files are cached, the oldest (size - 150) entries are deleted
    public final synchronized List addAndTrim(List<File> cachedFiles, File cacheFile, String cacheDir) {
        List<File> files = null;

        try {
            if(cachedFiles == null) {
                cachedFiles = listSortedFiles(cacheDir);
            }

            files = cachedFiles;
            if(cachedFiles != null) {
                cachedFiles.add(0, cacheFile);
                if(cachedFiles.size() > 200) {
                    // With 201 entries, sizeToRemove is 51 and sizeToKeep is 150, so the files at
                    // indexes 150 to 200 are deleted from disk.
                    int sizeToRemove = cachedFiles.size() - 200 + 50;
                    int sizeToKeep = cachedFiles.size() - sizeToRemove;
                    List<File> filesToRemove = cachedFiles.subList(sizeToKeep, cachedFiles.size());

                    for(int i = 0; i < filesToRemove.size(); ++i) {
                        if(filesToRemove.get(i).exists()) {
                            filesToRemove.get(i).delete();
                        }
                    }

                    // The result is a subList view backed by cachedFiles, not a new list.
                    files = cachedFiles.subList(0, sizeToKeep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            files = listSortedFiles(cacheDir);
        }

        return files;
    }
}
