/*
 * Binds a table name to its create statements by passing both unchanged to SqlScriptSet.
 */
package cn.com.landania.mbank.cc.db.dao;

import cn.com.landania.mbank.cc.db.SqlScriptSet;

import java.util.ArrayList;

final class CityTableSpec extends SqlScriptSet {
    CityTableSpec(String tableName, ArrayList<String> createSqls) {
        super(tableName, createSqls);
    }
}
