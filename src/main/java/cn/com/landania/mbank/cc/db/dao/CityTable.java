/*
 * Defines the table_city schema. COLUMNS is the projection used by CityDbHandler queries, and
 * createSchema wraps the single CREATE TABLE statement in a CityTableSpec.
 */
package cn.com.landania.mbank.cc.db.dao;

import android.provider.BaseColumns;

import cn.com.landania.mbank.cc.db.SqlScriptSet;

import java.util.ArrayList;

public final class CityTable implements BaseColumns {

    public static final String[] COLUMNS = { _ID, "cityId", "cname", "ename", "shortName", "hotCityFlag",
            "deleteFlag", "cityType", "MARK1", "MARK2" };

    public static SqlScriptSet createSchema() {
        ArrayList<String> createSqls = new ArrayList<String>();
        // Every data column is TEXT, flags included, so values round-trip as strings.
        createSqls.add("CREATE TABLE table_city (_id INTEGER PRIMARY KEY AUTOINCREMENT,cityId TEXT,cname TEXT,ename TEXT,shortName TEXT,hotCityFlag TEXT,deleteFlag TEXT,cityType TEXT,MARK1 TEXT,MARK2 TEXT );");
        CityTableSpec spec = new CityTableSpec("table_city", createSqls);
        return spec;
    }

}
