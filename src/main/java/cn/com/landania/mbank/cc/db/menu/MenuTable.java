/*
 * Defines the menu table for the local database: a column-name array used as a query projection,
 * and a factory that wraps the table's CREATE statement in a SqlScriptSet named table_menu.
 * getCreateSql builds a one-element script list and hands it, with the table name, to the
 * package-private MenuTableSchema.
 */
package cn.com.landania.mbank.cc.db.menu;

import android.provider.BaseColumns;

import cn.com.landania.mbank.cc.db.SqlScriptSet;

import java.util.ArrayList;

/**
 * 菜单表
 */
public final class MenuTable implements BaseColumns {
    /**
     * Projection for queries on table_menu. _ID comes from BaseColumns as "_id", which matches the
     * AUTOINCREMENT primary key in the CREATE statement; a query using this array returns its
     * columns in array order.
     */
    public static final String[] COLUMNS = new String[] { _ID, // 0
            "MENU_ID", // 1
            "MENU_NAME", // 2
            "MENU_STUS", // 3
            "MENU_DESC", // 4
            "IMG_NAME", // 5
            "IMG_SIZE", // 6
            "AREA_NUM", // 7
            "URL_TYPE", // 8
            "MENU_URL", // 9
            "MENU_URL", // 10
            "menuUrlSign", // 11
            "LOGIN_FLAG", // 12
            "MENU_PARENT", // 13
            "MENU_SORT", // 14
            "verStus", // 15
            "TITLE_FLAG", // 16
            "sortNum", // 17
            "menuMark1", // 18
            "menuMark2", // 19
            "menuMark3", // 20
            "URL_PARAM", // 21
            "IS_CHECKED", // 22
            "CLIENT_TPL"};
    
    /**
     * Returns a new schema object on each call, holding the table name and a one-element script
     * list.
     */
    public static SqlScriptSet getCreateSql() {
        ArrayList<String> scripts = new ArrayList<String>();
        
        // The CREATE statement places MENU_PARENT last, while COLUMNS lists it at index 13, so
        // cursor positions follow the projection passed to the query and not this column order.
        scripts.add("CREATE TABLE table_menu (_id INTEGER PRIMARY KEY AUTOINCREMENT,MENU_ID TEXT,MENU_NAME TEXT,MENU_STUS INTEGER,MENU_DESC TEXT,IMG_NAME TEXT,IMG_SIZE INTEGER,AREA_NUM TEXT,URL_TYPE INTEGER,MENU_URL TEXT,menuUrlSign TEXT,LOGIN_FLAG INTEGER,MENU_SORT INTEGER,verStus TEXT,TITLE_FLAG INTEGER,sortNum INTEGER,menuMark1 TEXT,menuMark2 TEXT,menuMark3 TEXT,URL_PARAM TEXT,IS_CHECKED INTEGER,CLIENT_TPL TEXT,MENU_PARENT TEXT);");
        
        MenuTableSchema s = new MenuTableSchema("table_menu", scripts);
        
        return s;
    }

}
