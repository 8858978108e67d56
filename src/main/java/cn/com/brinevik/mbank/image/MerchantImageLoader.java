/*
 * Keeps one shared loader that gives an ImageView its picture in three steps. It first checks an
 * in-memory cache keyed by URL, then a file in cacheDir named after the URL. Failing both, it
 * starts a background download with ImageDownloader and ImageHandler and returns null. display
 * shows the bundled default image while it waits. The memory cache and cache directory are shared
 * by every caller of getInstance.
 */
package cn.com.brinevik.mbank.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.brinevik.mbank.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MerchantImageLoader {
    /**
     * Created by the first getInstance call and bound to that call's context.
     */
    private static MerchantImageLoader instance = null;
    /**
     * Files found in cacheDir at construction, ordered by DiskIndex.listSortedFiles.
     */
    List cachedFiles;
    DiskIndex diskIndex;
    MemoryCache memoryCache = null;
    private Context context;
    /**
     * Always ends with "/" so a file name can be appended directly.
     */
    public String cacheDir;

    private MerchantImageLoader(Context context) {
        this.context = context;
        this.memoryCache = new MemoryCache();
        // On a new instance cacheDir is still null, so this branch always runs during
        // construction.
        if(TextUtils.isEmpty(this.cacheDir)) {
            // "mounted" is the state string for external storage that can be read and written. If
            // external storage is mounted but the context has no external cache dir, the internal
            // cache dir is used.
            if(Environment.getExternalStorageState().equals("mounted")) {
                File externalCacheDir = this.context.getExternalCacheDir();
                if(externalCacheDir == null) {
                    this.cacheDir = this.context.getCacheDir().getAbsolutePath() + "/";
                } else {
                    this.cacheDir = externalCacheDir.getAbsolutePath() + "/";
                }
            } else {
                this.cacheDir = this.context.getCacheDir().getAbsolutePath() + "/";
            }
        }

        this.cacheDir = this.cacheDir;
        this.diskIndex = new DiskIndex();
        DiskIndex index = this.diskIndex;
        this.cachedFiles = index.listSortedFiles(this.cacheDir);
    }

    /**
     * Returns a drawable when the image is in memory or on disk. Otherwise it returns null, and
     * the image comes later through the handler.
     */
    private Drawable loadDrawable(String url, ImageView view, ImageCallback callback) {
        ImageHandler handler = new ImageHandler(this, callback, view, url);
        if(this.memoryCache.get(url) != null) {
            Bitmap cached = this.memoryCache.get(url);
            return new BitmapDrawable(cached);
        } else {
            String fileName;
            if(Environment.getExternalStorageState().equals("mounted")) {
                // derive the cache file name from the last path segment without its extension
                if(url.indexOf(".") != -1 && url.indexOf("/") != -1) {
                    try {
                        // A URL ending in "/" has no file name, so it returns null and no download
                        // starts.
                        if(url.lastIndexOf("/") + 1 >= url.length()) {
                            return null;
                        }

                        int dotIndex = url.lastIndexOf(".");
                        String name;
                        if(dotIndex != -1 && dotIndex > url.lastIndexOf("/") + 1) {
                            name = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                        } else {
                            name = url.substring(url.lastIndexOf("/") + 1);
                        }

                        fileName = name;
                    } catch (Exception e) {
                        fileName = url;
                    }
                } else if(url.indexOf(".") != -1) {
                    // With a dot but no slash, everything before the last dot is kept, so
                    // "logo.png" gives "logo".
                    fileName = url.substring(0, url.lastIndexOf("."));
                } else if(url.indexOf("/") != -1) {
                    fileName = url.substring(url.lastIndexOf("/") + 1);
                } else {
                    fileName = url;
                }

                if((new File(this.cacheDir + fileName)).exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(this.cacheDir + fileName, options);
                    // A file decoded from disk goes into the memory cache, so the next request for
                    // this URL skips the disk.
                    this.memoryCache.put(url, bitmap);
                    return new BitmapDrawable(bitmap);
                }
            } else {
                // Without mounted storage there is no disk lookup, and the whole URL is passed on
                // as the file name.
                fileName = url;
            }

            (new Thread(new ImageDownloader(this, url, fileName, handler))).start();
            return null;
        }
    }

    /**
     * Only the first call's context is used. Later calls ignore their argument and return the same
     * loader.
     */
    public static MerchantImageLoader getInstance(Context context) {
        if(instance == null) {
            instance = new MerchantImageLoader(context);
        }

        return instance;
    }

    public final void display(Activity activity, String url, ImageView view) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The view is tagged with the URL before loading starts, so the tag names the image being
        // requested.
        view.setTag(url);
        // Goes through the static instance, which is this object once getInstance has created it.
        Drawable drawable = instance.loadDrawable(url, view, new ViewTagCallback(this));
        if(drawable == null) {
            // show the bundled default image until the download completes
            inputStream = activity.getResources().openRawResource(R.drawable.defaultbg);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            view.setImageDrawable(new BitmapDrawable(bitmap));
        } else {
            view.setImageDrawable(drawable);
        }

        if(bitmap != null && !bitmap.isRecycled()) {
            System.gc();
        }

        // The stream is only opened on the default-image path, so it is null when a cached
        // drawable was used.
        if(inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                // ignored
            }
        }

    }
}
