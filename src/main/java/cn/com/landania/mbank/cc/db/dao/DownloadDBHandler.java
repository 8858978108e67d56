/*
 * Reads and updates download records in table_download. updateProgress writes one progress column
 * through updateDownloadRecord, which matches rows by url. queryAllDownloads turns every row into
 * a DownloadInfo. An IOException from getting the database is logged and becomes a -1 count or an
 * empty list.
 */
package cn.com.landania.mbank.cc.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.db.DbManager;

import java.io.IOException;
import java.util.ArrayList;

public final class DownloadDBHandler {

    private static String TAG = "DownloadDBHandler";

    /**
     * 更新下载信息
     * 
     * @return 更新的行数，失败返回-1
     */
    private static int updateDownloadRecord(String url, ContentValues values) {
        // -1 marks a failed database access, and 0 means no row has this url. If several rows
        // match, all of them are updated.
        int count = -1;
        String where = "url=? ";
        String[] whereArgs = { url };
        try {
            count = DbManager.getInstance(null).getDatabase()
                    .update("table_download", values, where, whereArgs);
        } catch (IOException e) {
            AppLog.error(TAG, e.getMessage(), e);
        }
        return count;
    }

    /**
     * 更新下载目标进度
     * 
     * @return 更新的行数，失败返回-1
     */
    public static int updateProgress(String url, short progress) {
        ContentValues cv = new ContentValues();
        // Only this column is in the values, so the other columns of the matched rows keep their
        // contents.
        cv.put("progress", progress);
        return updateDownloadRecord(url, cv);
    }

    /**
     * 查询Download下载列表
     * 
     * @return 返回下载队列
     */
    public static ArrayList<DownloadInfo> queryAllDownloads() {
        Cursor cursor = null;
        // Returned empty, not null, when there are no rows or the database cannot be obtained.
        ArrayList<DownloadInfo> list = new ArrayList<DownloadInfo>();
        try {
            cursor = DbManager.getInstance(null).getDatabase()
                    .query("table_download", DownloadTable.COLUMNS, null,
                            null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    DownloadInfo info = new DownloadInfo();
                    info.url = cursor.getString(cursor.getColumnIndex("url"));
                    info.startTime = cursor.getLong(cursor
                            .getColumnIndex("startDownloadTime"));
                    // fromCode turns the stored code into a state, and unknown codes fall back to
                    // PENDING.
                    DownloadState state = DownloadState.fromCode(cursor.getShort(cursor
                            .getColumnIndex("state")));
                    // A record loaded as DOWNLOADING or PENDING is reported as PAUSE, so nothing
                    // read back appears to be in progress. For example, stored 3 gives DOWNLOADING
                    // and then PAUSE, and an unknown code such as 9 gives PENDING and then PAUSE.
                    // SUCCESS, FAILED and CANCELED pass through unchanged.
                    if (state.equals(DownloadState.DOWNLOADING) || state.equals(DownloadState.PENDING)) {
                        state = DownloadState.PAUSE;
                    }
                    info.state = state;
                    info.fileName = cursor.getString(cursor
                            .getColumnIndex("fileName"));
                    info.finishTime = cursor.getLong(cursor
                            .getColumnIndex("finishDownloadTime"));
                    info.md5 = cursor.getString(cursor.getColumnIndex("md5"));
                    info.totalSize = cursor.getLong(cursor
                            .getColumnIndex("totalSize"));
                    info.downloadedSize = cursor.getLong(cursor
                            .getColumnIndex("currentDownloadedSize"));
                    info.progress = cursor
                            .getShort(cursor.getColumnIndex("progress"));
                    list.add(info);
                }
            }
        } catch (IOException e) {
            AppLog.error(TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

}
