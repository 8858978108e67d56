/*
 * Static data access for table_menuid, a stored list of menu IDs. Each method fetches the database
 * from the DbManager singleton on every call and runs a single insert, query or delete. On
 * IOException it logs and returns a fallback (-1 or an empty list) instead of throwing.
 * syncMenuIds copies AppConfig.cardCodes into the table and, for each code, marks the matching
 * menu as checked through MenuDbHandler.
 */
package cn.com.landania.mbank.cc.db.menuid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.landania.mbank.cc.db.DbManager;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.brinevik.mbank.common.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MenuIdDbHandler {
    private static String TAG = "MenuDBHandler";
    
    public static long insert(String s) {
        MenuIdBean b = new MenuIdBean();
        b.setMenuId(s);
        return insert(b);
    }
    
    /**
     * Writes only MENU_ID, so menuMark1 and menuMark2 stay NULL. Returns the new row id, or -1
     * when SQLiteDatabase.insert fails or DbManager throws IOException.
     */
    private static long insert(MenuIdBean mb) {
        long ret = -1;
        try {
            DbManager dbManager = DbManager.getInstance(null);
            SQLiteDatabase db = dbManager.getDatabase();
            
            ContentValues values = new ContentValues();
            values.put("MENU_ID", mb.getMenuId());
            ret = db.insert("table_menuid", null, values);
        }
        catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        
        return ret;
    }

    
    /**
     * Returns one MenuIdBean per row, with no filter and no ordering. The list is empty when the
     * table is empty or DbManager throws IOException, and the cursor is closed in finally whether
     * or not reading succeeded.
     */
    public static List queryAll() {
        List ret = new ArrayList();
        Cursor c = null;
        
        try {
            DbManager dbManager = DbManager.getInstance(null);
            SQLiteDatabase db = dbManager.getDatabase();
            c = db.query("table_menuid", MenuIdTable.COLUMNS, 
                    null, null, null, null, null);
            ret = readBeans(c);
        }
        catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        finally {
            if (null != c) {
                c.close();
            }
        }
        
        return ret;
    }
    
    /**
     * Walks the cursor from before its first row; a null cursor yields an empty list.
     */
    private static List readBeans(Cursor c) {
        List ret = new ArrayList();
        
        if (null != c) {
            while (c.moveToNext()) {
                MenuIdBean mb = readBean(c);
                
                if (null != mb) {
                    ret.add(mb);
                }
            }
        }
        
        return ret;
    }
    
    private static MenuIdBean readBean(Cursor c) {
        MenuIdBean ret = null;
        
        if (null != c) {
            ret = new MenuIdBean();
            
            // Columns are looked up by name, so reading does not depend on the projection order in
            // MenuIdTable.COLUMNS. Rows written by insert return null for both mark fields.
            ret.setMenuId(c.getString(c.getColumnIndex("MENU_ID")));
            ret.setMenuMark1(c.getString(c.getColumnIndex("menuMark1")));
            ret.setMenuMark2(c.getString(c.getColumnIndex("menuMark2")));
        }
        
        return ret;
    }
    
    /**
     * Deletes every row (null where clause) and returns the number removed: 0 when the table was
     * already empty, -1 on IOException.
     */
    public static int deleteAll() {
        int ret = -1;
        
        try {
            DbManager dbManager = DbManager.getInstance(null);
            SQLiteDatabase db = dbManager.getDatabase();
            
            ret = db.delete("table_menuid", null, null);
        }
        catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        
        return ret;
    }
    
    /**
     * table_menuid keeps no memory cache: every read goes to the database, so a reload has
     * nothing to refresh.
     */
    public static void reloadCache() {
    }

    /**
     * 同步menuId到数据库
     * */
    public static void syncMenuIds() {
        // table_menuid declares no unique constraint on MENU_ID, so each run adds one row per code
        // even if that code is already stored; two codes synced three times leave six rows.
        for (String s : AppConfig.cardCodes) {
            insert(s);
            MenuDbHandler.updateChecked(s, true);
        }
    }
}
