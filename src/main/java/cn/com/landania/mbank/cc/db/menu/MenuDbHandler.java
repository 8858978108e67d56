/*
 * Reads and writes rows of the table_menu table through DbManager, converting rows to MenuBean in
 * cursorToObj and beans to rows in toContentValues. A static list guarded by lock acts as a cache.
 * Each query first filters that list and touches the database only when the list is null or empty,
 * so once setCache or reloadCache fills it, later table changes stay invisible to those queries
 * until reloadCache runs again. saveAll upserts a batch in one transaction, choosing through
 * findPosition between updateMenu and insertMenu for each bean, and records the time stamp in
 * Preferences only after the whole batch succeeds.
 */
package cn.com.landania.mbank.cc.db.menu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.landania.mbank.cc.db.DbManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 菜单数据表操作
 * 
 */
public final class MenuDbHandler {

    private static String TAG = "MenuDBHandler";
   
    /**
     * All query methods share this list, and setCache can replace it outright. reloadCache calls
     * clear() on it, so the list must be non-null and modifiable at that point.
     */
    private static List cache = new ArrayList();
    private static Object lock = new Object();

    // 保存菜单时是否写入 IS_CHECKED 字段
    private static boolean cacheEnabled = true;

    /**
     * 设置保存菜单时是否写入 IS_CHECKED 字段
     * 
     * @param b
     */
    public static void setCacheEnabled(boolean b) {
        // Takes effect on the next toContentValues call. While it is false, updateMenu leaves the
        // stored IS_CHECKED value untouched and insertMenu omits the column.
        cacheEnabled = b;
    }

    /**
     * 设置缓存
     * 
     * @param list
     */
    public static void setCache(List list) {
        // The caller's list becomes the cache without being copied, so later changes the caller
        // makes to that list show up in queries. A null or empty list sends every query to the
        // database.
        synchronized (lock) {
            cache = list;
        }
    }

    public static void reloadCache() {
        synchronized (lock) {
            // Clearing first is what makes queryAll skip its cache branch and read every row from
            // the table. queryAll takes lock again, which Java allows because monitors are
            // reentrant.
            cache.clear();
            cache = queryAll();
        }
    }

    /**
     * 查询父目录下启用的子菜单
     * 
     * @param menuParent
     *            父目录MENU_ID
     */
    public static List queryEnabledByParent(String menuParent) {
        List result = new ArrayList();
        Cursor cursor = null;

        // 走缓存数据
        synchronized (lock) {
            // A non-empty cache answers on its own. A parent with no enabled children in the cache
            // returns an empty list without checking the table. menuParent must be non-null
            // because equals is called on it.
            if (cache != null && cache.size() > 0) {
                for (Iterator iter = cache.iterator(); iter.hasNext();) {
                    MenuBean bean = (MenuBean) iter.next();
                    if (bean.isEnabled()
                            && menuParent.equals(bean.getMenuParent())) {
                        result.add(bean);
                    }
                }

                return result;
            }
        }

        try {
            // toContentValues stores enabled as 1, so passing "1" for MENU_STUS keeps this branch
            // in line with the cache filter.
            final String selection = "MENU_PARENT=? and MENU_STUS=? ";
            final String[] selectionArgs = { menuParent, "1" };
            cursor = DbManager.getInstance(null).getDatabase()
                    .query("table_menu", MenuTable.COLUMNS, selection,
                            selectionArgs, null, null, null);

            // On IOException, result keeps the empty list created above.
            result = cursorToList(cursor);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 查询父目录下启用的子菜单
     * 
     * @param menuParent
     *            父目录MENU_ID
     */
    public static List queryByParent(String menuParent) {
        // Uses the same filter as queryEnabledByParent in both the cache branch and the query, so
        // it also returns only enabled children.
        List result = new ArrayList();
        Cursor cursor = null;

        // 走缓存数据
        synchronized (lock) {
            if (cache != null && cache.size() > 0) {
                for (Iterator iter = cache.iterator(); iter.hasNext();) {
                    MenuBean bean = (MenuBean) iter.next();
                    if (bean.isEnabled()
                            && menuParent.equals(bean.getMenuParent())) {
                        result.add(bean);
                    }
                }

                return result;
            }
        }

        try {
            final String selection = "MENU_PARENT=? and MENU_STUS=? ";
            final String[] selectionArgs = { menuParent, "1" };
            cursor = DbManager.getInstance(null).getDatabase()
                    .query("table_menu", MenuTable.COLUMNS, selection,
                            selectionArgs, null, null, null);

            result = cursorToList(cursor);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 根据菜单父id和地区编号在缓存中搜索菜单，无缓存时返回null
     * 
     * @param menuParent
     *            菜单父id
     * @param areaNum
     *            地区编号中需包含的内容
     */
    public static List queryByParentAndKeyword(String menuParent,
            String areaNum) {
        List result = new ArrayList();

        // 走缓存数据
        synchronized (lock) {
            // This method has no database fallback: a null or empty cache makes it return null, so
            // callers must check for null. Matching is by substring; for example, an areaNum of
            // "310,320" matches the keyword "320". A cached bean with a null areaNum throws
            // NullPointerException here.
            if (cache != null && cache.size() > 0) {
                for (Iterator iter = cache.iterator(); iter.hasNext();) {
                    MenuBean bean = (MenuBean) iter.next();
                    if (bean.isEnabled()
                            && menuParent.equals(bean.getMenuParent())
                            && bean.getAreaNum().contains(areaNum)) {
                        result.add(bean);
                    }
                }

            } else {
                result = null;
            }
        }

        return result;

    }

    /**
     * 查询所有菜单
     */
    public static List queryAll() {
        List result = new ArrayList();
        Cursor cursor = null;

        // 走缓存数据
        synchronized (lock) {
            if (cache != null && cache.size() > 0) {
                // Returns a read-only copy of the current cache list, so the clear() in
                // reloadCache does not empty lists already handed out.
                return Collections.unmodifiableList(new ArrayList(cache));
            }
        }

        // There is no selection, so disabled menus are returned too. reloadCache depends on this
        // to put every row into the cache.
        try {
            cursor = DbManager.getInstance(null).getDatabase()
                    .query("table_menu", MenuTable.COLUMNS, null, null,
                            null, null, null);

            result = cursorToList(cursor);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 根据ID查询启用的菜单
     * 
     * @param menuId
     *            MENU_ID
     */
    public static MenuBean findById(String menuId) {
        List result = new ArrayList();
        Cursor cursor = null;

        // 走缓存数据
        synchronized (lock) {
            // A cache miss does not end the search. When no enabled bean with this id is cached,
            // the table is queried even though the cache is non-empty.
            if (cache != null && cache.size() > 0) {
                for (Iterator iter = cache.iterator(); iter.hasNext();) {
                    MenuBean bean = (MenuBean) iter.next();
                    if (bean.isEnabled() && menuId.equals(bean.getMenuId())) {
                        return bean;
                    }
                }
            }
        }

        try {
            final String selection = "MENU_ID=? and MENU_STUS=? ";
            final String[] selectionArgs = { menuId, "1" };
            cursor = DbManager.getInstance(null).getDatabase()
                    .query("table_menu", MenuTable.COLUMNS, selection,
                            selectionArgs, null, null, null);

            result = cursorToList(cursor);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // If several rows share the MENU_ID, the first row is returned. The result is null when
        // there is no match or when the query failed.
        if (result.size() > 0) {
            return (MenuBean) result.get(0);
        } else {
            return null;
        }
    }

    /**
     * 查询选中的常用菜单
     */
    public static List queryChecked() {
        List result = new ArrayList();
        Cursor cursor = null;

        // 走缓存数据
        synchronized (lock) {
            // updateChecked writes only to the table, so this branch keeps reporting the old
            // checked flags until reloadCache runs or setChecked is called on the cached bean.
            if (cache != null && cache.size() > 0) {
                for (Iterator iter = cache.iterator(); iter.hasNext();) {
                    MenuBean bean = (MenuBean) iter.next();
                    if (bean.isEnabled() && bean.isChecked()) {
                        result.add(bean);
                    }
                }

                return result;
            }
        }

        try {
            final String selection = "IS_CHECKED=? and MENU_STUS=? ";
            final String[] selectionArgs = { "1", "1" };

            cursor = DbManager.getInstance(null).getDatabase()
                    .query("table_menu", MenuTable.COLUMNS, selection,
                            selectionArgs, null, null, null);

            result = cursorToList(cursor);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return result;
    }
    
    
    
    /**
     * These column names must match the ones cursorToObj reads, including mixed-case names such as
     * menuUrlSign and verStus. Booleans are stored as 1 or 0, which the queries' "1" arguments
     * rely on.
     */
    private static ContentValues toContentValues(
            MenuBean bean) {
        ContentValues values = new ContentValues();
        values.put("MENU_ID", bean.getMenuId());
        values.put("MENU_NAME", bean.getMenuName());
        values.put("MENU_STUS", bean.isEnabled() ? 1 : 0);
        values.put("MENU_DESC", bean.getMenuDesc());
        values.put("IMG_NAME", bean.getImgName());
        values.put("IMG_SIZE", bean.getImgSize());
        values.put("AREA_NUM", bean.getAreaNum());
        values.put("URL_TYPE", bean.getUrlType());
        values.put("MENU_URL",bean.getMenuUrl());
        values.put("menuUrlSign", bean.getMenuUrlSign());
        values.put("LOGIN_FLAG", bean.isLoginFlag() ? 1 : 0);
        values.put("MENU_PARENT", bean.getMenuParent());
        values.put("MENU_SORT", bean.getMenuSort());
        values.put("verStus", bean.getVerStatus());
        values.put("TITLE_FLAG", bean.isTitleFlag() ? 1 : 0);
        values.put("sortNum", bean.getSortNum());
        values.put("menuMark1", bean.getMenuMark1());
        values.put("menuMark2", bean.getMenuMark2());
        values.put("menuMark3", bean.getMenuMark3());
        values.put("URL_PARAM", bean.getUrlParam());
        values.put("CLIENT_TPL", bean.getClientTpl());
        if (cacheEnabled) {
            values.put("IS_CHECKED", bean.isChecked() ? 1 : 0);
        }

        return values;
    }

    /**
     * 更新收藏
     * 
     * @param menuId
     * @param checked
     * @return 修改的行数，出错时为-1
     */
    public static int updateChecked(String menuId, boolean checked) {
        // Writes IS_CHECKED whatever the value of cacheEnabled, and leaves the cached bean
        // unchanged.
        ContentValues values = new ContentValues();
        values.put("IS_CHECKED", checked ? 1 : 0);
        return updateValues(menuId, values);
    }

    /**
     * 更新菜单
     * 
     * @param bean
     * @return 修改的行数，出错时为-1
     */
    public static int updateMenu(MenuBean bean) {
        // Rewrites every column of the row that has this MENU_ID. It returns 0 when no such row
        // exists, and saveAll does not treat 0 as a failure.
        return updateValues(bean.getMenuId(), toContentValues(bean));
    }

    /**
     * 更新表
     * 
     * @param menuId
     * @param contentValues
     * @return 修改的行数
     */
    private static int updateValues(String menuId, ContentValues contentValues) {
        // Stays -1 only when getDatabase throws IOException. Otherwise it holds the row count that
        // update returns.
        int result = -1;
        try {
            final String selection = "MENU_ID=? ";
            final String[] selectionArgs = { menuId };

            result = DbManager
                    .getInstance(null)
                    .getDatabase()
                    .update("table_menu", contentValues, selection,
                            selectionArgs);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return result;
    }

    /**
     * 查找菜单记录的位置
     * 
     * @param bean
     * @return 记录存在时为其位置，否则为-1
     */
    private static long findPosition(MenuBean bean) {
        // Only existence matters here. The first row a cursor visits has position 0, so the result
        // is 0 when a row with this MENU_ID exists and -1 when none does or the query fails.
        long result = -1;

        Cursor cursor = null;
        try {
            final String selection = "MENU_ID=? ";
            final String[] selectionArgs = { bean.getMenuId() };
            cursor = DbManager.getInstance(null).getDatabase()
                    .query("table_menu", new String[] { "MENU_ID" },
                            selection, selectionArgs, null, null, null);

            if (cursor != null && cursor.moveToNext()) {
                result = cursor.getPosition();

            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 删除所有
     */
    public static void deleteAll() {
        // The in-memory cache is left as it is, so cache-served queries keep returning the deleted
        // menus until reloadCache or setCache runs.
        try {
            DbManager.getInstance(null).getDatabase()
                    .delete("table_menu", null, null);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 批量保存，已存在的记录更新，否则插入
     * 
     * @param beans
     * @param timeStamp
     */
    public static boolean saveAll(List beans, String timeStamp) {
        try {
            // Holding lock makes the cache-reading parts of the queries, and reloadCache, wait
            // until the whole batch has been written.
            synchronized (lock) {
                
                DbManager.getInstance(null).getDatabase().beginTransaction();

                for (Iterator iter = beans.iterator(); iter.hasNext();) {
                    MenuBean bean = (MenuBean) iter.next();
                    long result;
                    // Because findPosition returns only 0 or -1, an existing MENU_ID is updated
                    // and a new one is inserted.
                    if (findPosition(bean) >= 0) {
                        result = updateMenu(bean);
                    } else {
                        result = insertMenu(bean);
                    }
                    // Returning here skips setTransactionSuccessful. The endTransaction call in
                    // finally then rolls back every row written so far, and the time stamp is not
                    // saved.
                    if (result < 0) {
                        return false;
                    }
                }
                DbManager.getInstance(null).getDatabase().setTransactionSuccessful();
            }
            
            // Saved only after the transaction has been marked successful. A null or empty
            // timeStamp leaves the stored value unchanged.
            if (!TextUtils.isEmpty(timeStamp)) {
                Preferences.getInstance((Context) null).saveString("menu_time_stamp",
                        timeStamp);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        finally{
            // Runs on every exit path, including the early false return and an IOException, so no
            // transaction is left open.
            try {
                DbManager.getInstance(null).getDatabase().endTransaction();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        return false;

    }

    /**
     * Returns the new row id. It returns -1 when getDatabase throws IOException, and also when
     * insert itself rejects the row.
     */
    private static long insertMenu(MenuBean bean) {

        long result = -1;

        try {
            ContentValues initialValues = toContentValues(bean);
            result = DbManager.getInstance(null).getDatabase()
                    .insert("table_menu", null, initialValues);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return result;
    }

   
    
    /**
     * A null cursor gives an empty list. moveToNext starts before the first row, so every row is
     * converted in cursor order.
     */
    private static List cursorToList(Cursor cursor) {
        List result = new ArrayList();
        if (cursor == null) {
            return result;
        }
        while (cursor.moveToNext()) {
            MenuBean bean = cursorToObj(cursor);
            if (bean != null) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Reads the current row by column name, so the query's projection must include every name used
     * here. A missing column gives index -1, which the getters reject. Flags are true when the
     * stored value is above 0. TITLE_FLAG is read with getShort, and the other flags are read with
     * getInt.
     */
    private static MenuBean cursorToObj(Cursor cursor) {

        MenuBean bean = null;
        if (cursor != null) {
            bean = new MenuBean();
            bean.setMenuId(cursor.getString(cursor
                    .getColumnIndex("MENU_ID")));
            bean.setMenuName(cursor.getString(cursor
                    .getColumnIndex("MENU_NAME")));
            bean.setEnabled((cursor.getInt(cursor
                    .getColumnIndex("MENU_STUS")) > 0));
            bean.setMenuDesc(cursor.getString(cursor
                    .getColumnIndex("MENU_DESC")));
            bean.setImgName(cursor.getString(cursor
                    .getColumnIndex("IMG_NAME")));
            bean.setImgSize(cursor.getLong(cursor
                    .getColumnIndex("IMG_SIZE")));
            bean.setAreaNum(cursor.getString(cursor
                    .getColumnIndex("AREA_NUM")));
            bean.setUrlType(cursor.getShort(cursor
                    .getColumnIndex("URL_TYPE")));
            bean.setMenuUrl(cursor.getString(cursor
                    .getColumnIndex("MENU_URL")));
            bean.setMenuUrlSign(cursor.getString(cursor
                    .getColumnIndex("menuUrlSign")));
            bean.setLoginFlag(cursor.getInt(cursor
                    .getColumnIndex("LOGIN_FLAG")) > 0);
            bean.setMenuParent(cursor.getString(cursor
                    .getColumnIndex("MENU_PARENT")));
            bean.setMenuSort(cursor.getShort(cursor
                    .getColumnIndex("MENU_SORT")));
            bean.setVerStatus(cursor.getString(cursor
                    .getColumnIndex("verStus")));
            bean.setTitleFlag(cursor.getShort(cursor
                    .getColumnIndex("TITLE_FLAG")) > 0);
            bean.setSortNum(cursor.getInt(cursor
                    .getColumnIndex("sortNum")));
            bean.setMenuMark1(cursor.getString(cursor
                    .getColumnIndex("menuMark1")));
            bean.setMenuMark2(cursor.getString(cursor
                    .getColumnIndex("menuMark2")));
            bean.setMenuMark3(cursor.getString(cursor
                    .getColumnIndex("menuMark3")));
            bean.setUrlParam(cursor.getString(cursor
                    .getColumnIndex("URL_PARAM")));
            bean.setClientTpl(cursor.getString(cursor
                    .getColumnIndex("CLIENT_TPL")));

            bean.setChecked(cursor.getInt(cursor
                    .getColumnIndex("IS_CHECKED")) > 0);

        }
        return bean;
    }
}
