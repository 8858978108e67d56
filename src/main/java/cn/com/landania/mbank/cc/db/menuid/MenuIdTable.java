/*
 * Schema for table_menuid: the query projection and a factory that wraps its CREATE statement in a
 * SqlScriptSet. Both list the columns _id, MENU_ID, menuMark1 and menuMark2 in the same order.
 */
package cn.com.landania.mbank.cc.db.menuid;

import android.provider.BaseColumns;

import cn.com.landania.mbank.cc.db.SqlScriptSet;

import java.util.ArrayList;

/**
 * 菜单号表
 * 
 * */
public final class MenuIdTable implements BaseColumns {
    
    public static final String[] COLUMNS = new String[] { _ID, // 0
            "MENU_ID", "menuMark1", "menuMark2" // 3
    };
    
    /**
     * Returns a new schema object on each call.
     */
    public static SqlScriptSet createTable() {
        ArrayList<String> scripts = new ArrayList<String>();
        
        scripts.add("CREATE TABLE table_menuid (_id INTEGER PRIMARY KEY AUTOINCREMENT,MENU_ID TEXT,menuMark1 TEXT,menuMark2 TEXT);");
        
        MenuIdTableSchema s = new MenuIdTableSchema("table_menuid", scripts);
        
        return s;
    }
}
