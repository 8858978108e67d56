/*
 * Defines the table_download schema and wraps its CREATE TABLE statement in a DownloadTableSpec.
 */
package cn.com.landania.mbank.cc.db.dao;

import android.provider.BaseColumns;

import cn.com.landania.mbank.cc.db.SqlScriptSet;

import java.util.ArrayList;

public final class DownloadTable implements BaseColumns {

    /**
     * Projection read by DownloadDBHandler. The data1 to data4 columns created below are not in
     * it, so queries never return them.
     */
    public static final String[] COLUMNS = { _ID, "url", "md5", "state", "totalSize", "currentDownloadedSize",
            "fileName", "startDownloadTime", "finishDownloadTime", "progress" };

    public static SqlScriptSet createSchema() {
        ArrayList<String> createSqls = new ArrayList<String>();
        // state and progress are INTEGER columns, read back as shorts, with state decoded by
        // DownloadState.fromCode.
        createSqls.add("CREATE TABLE table_download (_id INTEGER PRIMARY KEY AUTOINCREMENT,url TEXT,md5 TEXT,state INTEGER,totalSize INTEGER,currentDownloadedSize INTEGER,fileName TEXT,startDownloadTime INTEGER,finishDownloadTime INTEGER,progress INTEGER,data1 TEXT,data2 TEXT,data3 TEXT,data4 TEXT );");
        DownloadTableSpec tableSpec = new DownloadTableSpec("table_download", createSqls);
        return tableSpec;
    }

}
