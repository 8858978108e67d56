/*
 * Stores city entries in table_city and reads them back, translating between ItemInfo objects and
 * rows. saveCity works as an upsert keyed on cityId: it looks the code up with queryCitiesById,
 * then either rewrites the matching rows through updateExisting and updateCity, or inserts a new
 * row built by toContentValues. Each database method gets the database from DbManager and logs an
 * IOException instead of throwing it. All of them run inside a block synchronized on the shared
 * lock object. The ItemInfo-to-column mapping is written out three times and must stay identical
 * in toContentValues and both cursor readers.
 */
package cn.com.landania.mbank.cc.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.db.DbManager;
import cn.com.landania.mbank.cc.home.ItemInfo;

import java.io.IOException;
import java.util.ArrayList;

public final class CityDbHandler {
    private static String TAG = "CityListDBHandler";

    /**
     * Shared monitor for every database access in this class. Java monitors are reentrant, so
     * saveCity can keep holding it while queryCitiesById and updateExisting acquire it again. This
     * makes the lookup and the following insert or update one step for other callers of this
     * class.
     */
    private static Object lock = new Object();

    /**
     * 根据城市编码更新城市信息
     *
     * @return 更新的行数，失败返回-1
     */
    private static int updateCity(String cityId, ContentValues values) {
        synchronized (lock) {
            // Stays -1 when getting the database throws. Otherwise it becomes the count returned
            // by update, which is 0 when no row has this cityId.
            int count = -1;
            String where = "cityId=? ";
            String[] whereArgs = { cityId };
            try {
                // The ? placeholder is bound to cityId, so every row carrying that code is
                // rewritten, not only the first.
                count = DbManager.getInstance(null).getDatabase()
                        .update("table_city", values, where, whereArgs);
            } catch (IOException e) {
                AppLog.error(TAG, e.getMessage(), e);
            }
            return count;
        }
    }

    /**
     * 保存一条城市信息
     */
    public static long saveCity(ItemInfo itemInfo) {
        // Serves as the result both for a null argument and for a failed insert. On the update
        // branch it holds a row count instead of a row ID, e.g. 1 for a single existing row.
        long rowID = -1;
        if (itemInfo == null) {
            return rowID;
        }

        // The existence check and the write share one lock hold, so two saves of the same code
        // through this class cannot both take the insert branch.
        synchronized (lock) {
            ArrayList<ItemInfo> cityList = queryCitiesById(itemInfo.getCode());
            // Any match, even several rows, selects the update path.
            if (cityList != null && cityList.size() > 0) {
                // 更新数据
                rowID = updateExisting(itemInfo);
            } else {
                // 插入数据
                ContentValues values = toContentValues(itemInfo);
                try {
                    // SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails.
                    rowID = DbManager.getInstance(null).getDatabase()
                            .insert("table_city", null, values);
                } catch (IOException e) {
                    AppLog.error(TAG, e.getMessage(), e);
                }
            }
        }
        return rowID;
    }

    /**
     * 查询所有城市
     */
    public static ArrayList<ItemInfo> queryAllCities() {

        synchronized (lock) {
            Cursor cursor = null;
            // Created before the query, so callers get an empty list, not null, when the table is
            // empty or getting the database throws.
            ArrayList<ItemInfo> cityList = new ArrayList<ItemInfo>();
            try {
                cursor = DbManager.getInstance(null).getDatabase()
                        .query("table_city", CityTable.COLUMNS, null, null, null,
                                null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ItemInfo itemInfo = new ItemInfo();
                        // Columns are looked up by name, so the order of CityTable.COLUMNS does
                        // not matter. Each column is read back into the ItemInfo field that
                        // toContentValues wrote it from, e.g. cname into type and MARK2 into
                        // extra.
                        itemInfo.setCode(cursor.getString(cursor
                                .getColumnIndex("cityId")));
                        itemInfo.setType(cursor.getString(cursor
                                .getColumnIndex("cname")));
                        itemInfo.setTitle(cursor.getString(cursor
                                .getColumnIndex("ename")));
                        itemInfo.setUrl(cursor.getString(cursor
                                .getColumnIndex("shortName")));
                        itemInfo.setLabel(cursor.getString(cursor
                                .getColumnIndex("hotCityFlag")));
                        itemInfo.setRemark(cursor.getString(cursor
                                .getColumnIndex("deleteFlag")));
                        itemInfo.setIcon(cursor.getString(cursor
                                .getColumnIndex("cityType")));
                        itemInfo.setMemo(cursor.getString(cursor
                                .getColumnIndex("MARK1")));
                        itemInfo.setExtra(cursor.getString(cursor
                                .getColumnIndex("MARK2")));
                        cityList.add(itemInfo);
                    }
                }
            } catch (IOException e) {
                AppLog.error(TAG, e.getMessage(), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return cityList;
        }
    }

    /**
     * 根据城市编码查询城市列表
     */
    private static ArrayList<ItemInfo> queryCitiesById(String cityId) {

        synchronized (lock) {
            Cursor cursor = null;
            // 根据cityId查询城市列表，默认只有一条数据
            String where = "cityId=? ";
            String[] whereArgs = { cityId };

            // Returned even when empty, and saveCity treats an empty list as "not stored yet".
            ArrayList<ItemInfo> list = new ArrayList<ItemInfo>();
            try {
                cursor = DbManager.getInstance(null).getDatabase()
                        .query("table_city", CityTable.COLUMNS, where,
                                whereArgs, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Same row mapping as queryAllCities, so a column change must be made in
                        // both readers and in toContentValues.
                        ItemInfo itemInfo = new ItemInfo();
                        itemInfo.setCode(cursor.getString(cursor
                                .getColumnIndex("cityId")));
                        itemInfo.setType(cursor.getString(cursor
                                .getColumnIndex("cname")));
                        itemInfo.setTitle(cursor.getString(cursor
                                .getColumnIndex("ename")));
                        itemInfo.setUrl(cursor.getString(cursor
                                .getColumnIndex("shortName")));
                        itemInfo.setLabel(cursor.getString(cursor
                                .getColumnIndex("hotCityFlag")));
                        itemInfo.setRemark(cursor.getString(cursor
                                .getColumnIndex("deleteFlag")));
                        itemInfo.setIcon(cursor.getString(cursor
                                .getColumnIndex("cityType")));
                        itemInfo.setMemo(cursor.getString(cursor
                                .getColumnIndex("MARK1")));
                        itemInfo.setExtra(cursor.getString(cursor
                                .getColumnIndex("MARK2")));
                        list.add(itemInfo);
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

    /**
     * 将实体类转为ContentValues类
     *
     * @return 转换后的ContentValues类
     */
    private static ContentValues toContentValues(ItemInfo itemInfo) {
        // Null fields are put as well, so an update through updateExisting overwrites all nine
        // data columns of the matching rows, not only the changed ones. _id is never written.
        ContentValues values = new ContentValues();
        values.put("cityId", itemInfo.getCode());
        values.put("cname", itemInfo.getType());
        values.put("ename", itemInfo.getTitle());
        values.put("shortName", itemInfo.getUrl());
        values.put("hotCityFlag", itemInfo.getLabel());
        values.put("deleteFlag", itemInfo.getRemark());
        values.put("cityType", itemInfo.getIcon());
        values.put("MARK1", itemInfo.getMemo());
        values.put("MARK2", itemInfo.getExtra());
        return values;
    }

    /**
     * Converts the whole item and updates the rows matching its code. Returns the updated row
     * count, or -1 on an IOException.
     */
    private static int updateExisting(ItemInfo itemInfo) {
        synchronized (lock) {
            ContentValues values = toContentValues(itemInfo);
            return updateCity(itemInfo.getCode(), values);
        }
    }
}
