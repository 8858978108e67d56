/*
 * Reads and writes rows of two SQLite tables, xinyongkadate and selectxinyongkadate, converting
 * each row to or from a PaymentOrder whose setters and getters carry the menu columns. The column
 * menuId travels through setBankName and getBankName, and the update methods also use it as their
 * key. Apart from execSql, each method locks on the shared MenuDbHelper, reopens the cached handle
 * if an earlier call closed it, opens a transaction, and closes the handle when done, so one
 * instance can be reused across calls in any order. The query methods build lists from a cursor,
 * and the insert and update methods bind getter values positionally as strings.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import cn.com.brinevik.mbank.bean.PaymentOrder;

/**
 * Each instance keeps its own database field. The lock object in every method is the helper, not
 * the instance, so separate instances built from the same helper still take turns.
 */
public final class FunctionDao {

    /**
     * Log tag. execSql also uses it as a prefix for the tag that logs the statement text.
     */
    private String tag = "FunctionDao";
    /**
     * Cached handle that most methods close at their end. It is reassigned from the helper
     * whenever a later call finds it closed.
     */
    private SQLiteDatabase database;
    /**
     * Singleton helper from MenuDbHelper.getInstance. It supplies handles and also serves as the
     * monitor for every synchronized block here.
     */
    private MenuDbHelper dbHelper;
    private Context context;

    /**
     * 构造函数
     */
    public FunctionDao(Context context) {
        this.context = context;
        // The constructor fetches the helper and opens a writable handle at once, so a freshly
        // built DAO starts with an open database field.
        dbHelper = MenuDbHelper.getInstance(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Runs caller-supplied SQL with exactly one bound argument, so the statement must contain a
     * single placeholder. It maps 17 columns per row, and the query must select each of them by
     * these exact names, because getColumnIndex returns -1 for an absent column.
     */
    public final List queryMenusByArg(String sql, String arg) {
        // All reads and writes lock on the helper, so DAO instances sharing that
        // helper never use the handle at the same time.
        synchronized (dbHelper) {
            // A previous call on this instance ends by closing the handle, so each method begins
            // by reopening it from the helper before use.
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            // The transaction is begun before the isOpen check. That check passes whenever the
            // reopen above succeeded.
            database.beginTransaction();
            List menus = new ArrayList();
            if (database.isOpen()) {
                // arg fills the one placeholder. For example, sql "select * from xinyongkadate
                // where menuParent=?" with arg "10" returns the rows whose menuParent is "10".
                Cursor cursor = database.rawQuery(sql, new String[]{arg});
                while (cursor.moveToNext()) {
                    String menuId = cursor.getString(cursor
                            .getColumnIndex("menuId"));
                    String menuName = cursor.getString(cursor
                            .getColumnIndex("menuName"));
                    String menuStus = cursor.getString(cursor
                            .getColumnIndex("menuStus"));
                    String menuDesc = cursor.getString(cursor
                            .getColumnIndex("menuDesc"));
                    String imgName = cursor.getString(cursor
                            .getColumnIndex("imgName"));
                    String areaNum = cursor.getString(cursor
                            .getColumnIndex("areaNum"));
                    String urlType = cursor.getString(cursor
                            .getColumnIndex("urlType"));
                    String menuUrl = cursor.getString(cursor
                            .getColumnIndex("menuUrl"));
                    String menuUrlSign = cursor.getString(cursor
                            .getColumnIndex("menuUrlSign"));
                    String loginFlag = cursor.getString(cursor
                            .getColumnIndex("loginFlag"));
                    String menuParent = cursor.getString(cursor
                            .getColumnIndex("menuParent"));
                    String menuSort = cursor.getString(cursor
                            .getColumnIndex("menuSort"));
                    String menuMark1 = cursor.getString(cursor
                            .getColumnIndex("menuMark1"));
                    String menuMark2 = cursor.getString(cursor
                            .getColumnIndex("menuMark2"));
                    String menuMark3 = cursor.getString(cursor
                            .getColumnIndex("menuMark3"));
                    String urlParam = cursor.getString(cursor
                            .getColumnIndex("urlParam"));
                    // ischeck is read as an integer. Only the value 1 becomes true below, so 0, 2
                    // or a NULL read as 0 all give false.
                    int isCheck = cursor.getInt(cursor
                            .getColumnIndex("ischeck"));

                    // Column values go into PaymentOrder fields by position rather than name:
                    // menuId to bankName, menuName to bankCode, menuStus to cardNo, menuDesc to
                    // cardType, imgName to cardHolder, areaNum to amount, urlType to currency,
                    // menuUrl to payeeName, menuUrlSign to payeeAccount, loginFlag to remark,
                    // menuParent to status, menuSort to orderId, menuMark1 to 3 to the three URL
                    // fields, and urlParam to signature. titleFlag and sortNum are not read by
                    // this method.
                    PaymentOrder menu = new PaymentOrder();
                    menu.setBankName(menuId);
                    menu.setBankCode(menuName);
                    menu.setCardNo(menuStus);
                    menu.setCardType(menuDesc);
                    menu.setCardHolder(imgName);
                    menu.setAmount(areaNum);
                    menu.setCurrency(urlType);
                    menu.setPayeeName(menuUrl);
                    menu.setPayeeAccount(menuUrlSign);
                    menu.setRemark(loginFlag);
                    menu.setStatus(menuParent);
                    menu.setOrderId(menuSort);
                    menu.setCallbackUrl(menuMark1);
                    menu.setReturnUrl(menuMark2);
                    menu.setNoticeUrl(menuMark3);
                    menu.setSignature(urlParam);
                    menu.setPaid(isCheck == 1 ? true : false);
                    menus.add(menu);
                }
                // The cursor is closed before the transaction ends. Closing the handle afterwards
                // is what makes the next call take the reopen branch.
                cursor.close();
                database.setTransactionSuccessful();
                database.endTransaction();
                database.close();
            }
            // Returns an empty list when the query matches no rows.
            return menus;
        }
    }

    /**
     * Same as queryMenusByArg, except the args array must match the placeholder count of sql. It
     * also reads titleFlag into payType and sortNum into retryCount, so its query must select
     * those two columns as well.
     */
    public final List queryMenus(String sql, String[] args) {
        synchronized (dbHelper) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();
            List menus = new ArrayList();
            if (database.isOpen()) {
                Cursor cursor = database.rawQuery(sql, args);
                while (cursor.moveToNext()) {
                    String menuId = cursor.getString(cursor
                            .getColumnIndex("menuId"));
                    String menuName = cursor.getString(cursor
                            .getColumnIndex("menuName"));
                    String menuStus = cursor.getString(cursor
                            .getColumnIndex("menuStus"));
                    String menuDesc = cursor.getString(cursor
                            .getColumnIndex("menuDesc"));
                    String imgName = cursor.getString(cursor
                            .getColumnIndex("imgName"));
                    String areaNum = cursor.getString(cursor
                            .getColumnIndex("areaNum"));
                    String urlType = cursor.getString(cursor
                            .getColumnIndex("urlType"));
                    String menuUrl = cursor.getString(cursor
                            .getColumnIndex("menuUrl"));
                    String menuUrlSign = cursor.getString(cursor
                            .getColumnIndex("menuUrlSign"));
                    String loginFlag = cursor.getString(cursor
                            .getColumnIndex("loginFlag"));
                    String menuParent = cursor.getString(cursor
                            .getColumnIndex("menuParent"));
                    String menuSort = cursor.getString(cursor
                            .getColumnIndex("menuSort"));
                    String titleFlag = cursor.getString(cursor
                            .getColumnIndex("titleFlag"));
                    String menuMark1 = cursor.getString(cursor
                            .getColumnIndex("menuMark1"));
                    String menuMark2 = cursor.getString(cursor
                            .getColumnIndex("menuMark2"));
                    String menuMark3 = cursor.getString(cursor
                            .getColumnIndex("menuMark3"));
                    String urlParam = cursor.getString(cursor
                            .getColumnIndex("urlParam"));
                    int isCheck = cursor.getInt(cursor
                            .getColumnIndex("ischeck"));
                    // sortNum is read as an integer and stored as retryCount. That is the same
                    // field insertMenu writes back to sortNum.
                    int sortNum = cursor.getInt(cursor
                            .getColumnIndex("sortNum"));

                    PaymentOrder menu = new PaymentOrder();
                    menu.setBankName(menuId);
                    menu.setBankCode(menuName);
                    menu.setCardNo(menuStus);
                    menu.setCardType(menuDesc);
                    menu.setCardHolder(imgName);
                    menu.setAmount(areaNum);
                    menu.setCurrency(urlType);
                    menu.setPayeeName(menuUrl);
                    menu.setPayeeAccount(menuUrlSign);
                    menu.setRemark(loginFlag);
                    menu.setStatus(menuParent);
                    menu.setOrderId(menuSort);
                    menu.setPayType(titleFlag);
                    menu.setCallbackUrl(menuMark1);
                    menu.setReturnUrl(menuMark2);
                    menu.setNoticeUrl(menuMark3);
                    menu.setSignature(urlParam);
                    // Same rule as elsewhere: only ischeck equal to 1 gives true.
                    menu.setPaid(isCheck == 1 ? true : false);
                    menu.setRetryCount(sortNum);
                    menus.add(menu);
                }
                cursor.close();
                database.setTransactionSuccessful();
                database.endTransaction();
                database.close();
            }
            return menus;
        }
    }

    /**
     * 插入一条新的菜单项
     */
    public final void insertMenu(PaymentOrder menu) {
        // Adds one row to xinyongkadate. The 20 named columns and 20 placeholders pair up in
        // order, so a new column needs a name, a question mark and an array entry at the same
        // position. The menu's bankName becomes the row's menuId.
        synchronized (dbHelper) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();
            String bankName = menu.getBankName();
            String bankCode = menu.getBankCode();
            String cardNo = menu.getCardNo();
            String cardType = menu.getCardType();
            String cardHolder = menu.getCardHolder();
            String expiryDate = menu.getExpiryDate();
            String amount = menu.getAmount();
            String currency = menu.getCurrency();
            String payeeName = menu.getPayeeName();
            String payeeAccount = menu.getPayeeAccount();
            String remark = menu.getRemark();
            String status = menu.getStatus();
            String orderId = menu.getOrderId();
            String payType = menu.getPayType();
            String callbackUrl = menu.getCallbackUrl();
            String returnUrl = menu.getReturnUrl();
            String noticeUrl = menu.getNoticeUrl();
            String signature = menu.getSignature();
            // Stores the flag as 1 or 0, matching the read side, where only 1 counts as true.
            int paid = menu.isPaid() ? 1 : 0;
            int retryCount = menu.getRetryCount();
            Log.i(tag, "跟新菜单项....");
            if (database.isOpen()) {
                try {
                    // Every value is bound as a string, including paid and retryCount. For
                    // example, retryCount 3 is sent as "3" for sortNum. The sixth column, imgSize,
                    // receives getExpiryDate.
                    database.execSQL("insert into xinyongkadate (menuId,menuName,menuStus,menuDesc,imgName,imgSize,areaNum,urlType,menuUrl,menuUrlSign,loginFlag,menuParent," +
                                    "menuSort,titleFlag,menuMark1,menuMark2,menuMark3,urlParam,ischeck,sortNum) values(" +
                                    "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            new String[]{bankName, bankCode,
                                    cardNo, cardType, cardHolder, expiryDate, amount, currency, payeeName, payeeAccount, remark, status,orderId,payType,callbackUrl,returnUrl,
                                    noticeUrl, signature, paid+"", retryCount+""});
                    // Reached only when execSQL returns normally. If it throws, endTransaction in
                    // finally runs without this flag, the insert is rolled back, and the exception
                    // still propagates to the caller.
                    database.setTransactionSuccessful();
                } finally {
                    // The finally block ends the transaction and closes the handle whether or not
                    // the insert succeeded.
                    database.endTransaction();
                    database.close();
                }
            }
        }
    }

    /**
     * 执行Sql语句
     *
     * @param sql 需要执行的Sql语句
     * @return 执行成功返回true
     */
    public final boolean execSql(String sql) {
        // Concatenating with an empty string lets a null sql still be logged, as the text "null".
        Log.i(tag + "execSQL执行的sql:", sql + "");
        // Runs under the helper lock on a handle from the helper. That handle is
        // closed in finally whether or not the statement succeeded.
        synchronized (dbHelper) {
            // Takes its handle straight from the helper instead of the cached field, with no
            // transaction around the statement.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            boolean result = true;
            try {
                db.execSQL(sql);
            } catch (SQLException e) {
                Log.e(tag, "执行的sql失败", e);
                result = false;
            } finally {
                db.close();
            }
            // True means execSQL returned without an SQLException. It says nothing about how many
            // rows were affected.
            return result;
        }

    }

    /**
     * Looks up rows of xinyongkadate by menuId with a fixed parameterized query. It maps the same
     * 17 columns as queryMenusByArg and returns a list, which is empty when no row has that
     * menuId.
     */
    public final List queryMenuById(String menuId) {
        synchronized (dbHelper) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();
            List menus = new ArrayList();
            if (database.isOpen()) {
                // menuId is bound as a parameter, so its text is matched as a value and never
                // parsed as SQL.
                Cursor cursor = database.rawQuery("select * from xinyongkadate where menuId=?", new String[]{menuId});
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor
                            .getColumnIndex("menuId"));
                    String menuName = cursor.getString(cursor
                            .getColumnIndex("menuName"));
                    String menuStus = cursor.getString(cursor
                            .getColumnIndex("menuStus"));
                    String menuDesc = cursor.getString(cursor
                            .getColumnIndex("menuDesc"));
                    String imgName = cursor.getString(cursor
                            .getColumnIndex("imgName"));
                    String areaNum = cursor.getString(cursor
                            .getColumnIndex("areaNum"));
                    String urlType = cursor.getString(cursor
                            .getColumnIndex("urlType"));
                    String menuUrl = cursor.getString(cursor
                            .getColumnIndex("menuUrl"));
                    String menuUrlSign = cursor.getString(cursor
                            .getColumnIndex("menuUrlSign"));
                    String loginFlag = cursor.getString(cursor
                            .getColumnIndex("loginFlag"));
                    String menuParent = cursor.getString(cursor
                            .getColumnIndex("menuParent"));
                    String menuSort = cursor.getString(cursor
                            .getColumnIndex("menuSort"));
                    String menuMark1 = cursor.getString(cursor
                            .getColumnIndex("menuMark1"));
                    String menuMark2 = cursor.getString(cursor
                            .getColumnIndex("menuMark2"));
                    String menuMark3 = cursor.getString(cursor
                            .getColumnIndex("menuMark3"));
                    String urlParam = cursor.getString(cursor
                            .getColumnIndex("urlParam"));
                    int isCheck = cursor.getInt(cursor
                            .getColumnIndex("ischeck"));

                    PaymentOrder menu = new PaymentOrder();
                    menu.setBankName(id);
                    menu.setBankCode(menuName);
                    menu.setCardNo(menuStus);
                    menu.setCardType(menuDesc);
                    menu.setCardHolder(imgName);
                    menu.setAmount(areaNum);
                    menu.setCurrency(urlType);
                    menu.setPayeeName(menuUrl);
                    menu.setPayeeAccount(menuUrlSign);
                    menu.setRemark(loginFlag);
                    menu.setStatus(menuParent);
                    menu.setOrderId(menuSort);
                    menu.setCallbackUrl(menuMark1);
                    menu.setReturnUrl(menuMark2);
                    menu.setNoticeUrl(menuMark3);
                    menu.setSignature(urlParam);
                    // As in the other readers, ischeck equal to 1 is the only value read as true.
                    menu.setPaid(isCheck == 1 ? true : false);
                    menus.add(menu);
                }
                cursor.close();
                database.setTransactionSuccessful();
                database.endTransaction();
                database.close();
            }
            return menus;
        }
    }

    /**
     * 更新菜单项
     */
    public final void updateMenu(PaymentOrder menu) {
        // Rewrites one xinyongkadate row, found by menuId, from a PaymentOrder. The first 18
        // placeholders set columns in the listed order, and the 19th, the key, takes getBankName.
        // sortNum is not in the statement, so a stored retry count is left unchanged.
        synchronized (dbHelper) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();
            String bankName = menu.getBankName();
            String bankCode = menu.getBankCode();
            String cardNo = menu.getCardNo();
            String cardType = menu.getCardType();
            String cardHolder = menu.getCardHolder();
            String expiryDate = menu.getExpiryDate();
            String amount = menu.getAmount();
            String currency = menu.getCurrency();
            String payeeName = menu.getPayeeName();
            String payeeAccount = menu.getPayeeAccount();
            String remark = menu.getRemark();
            String status = menu.getStatus();
            String orderId = menu.getOrderId();
            String payType = menu.getPayType();
            String callbackUrl = menu.getCallbackUrl();
            String returnUrl = menu.getReturnUrl();
            String noticeUrl = menu.getNoticeUrl();
            String signature = menu.getSignature();
            // Converts the flag to 1 or 0 so the ischeck column stays in the form the readers test
            // for.
            int paid = menu.isPaid() ? 1 : 0;
            Log.i(tag, "跟新菜单项....");
            if (database.isOpen()) {
                // Example: with bankName "A01" the key binds as where menuId='A01'. If no row has
                // that menuId, the statement updates nothing and raises no error. imgSize again
                // receives getExpiryDate.
                database.execSQL("update xinyongkadate set menuName=?,menuStus=?,menuDesc=?,imgName=?,imgSize=?,areaNum=?," +
                                "urlType=?,menuUrl=?,menuUrlSign=?,loginFlag=?,menuParent=?,menuSort=?,titleFlag=?,menuMark1=?,menuMark2=?,menuMark3=?,urlParam=?,ischeck=? where menuId=?",
                        new String[]{bankCode, cardNo, cardType, cardHolder, expiryDate, amount, currency, payeeName, payeeAccount, remark, status, orderId,payType,
                                callbackUrl, returnUrl,noticeUrl, signature, paid+"", bankName});
                // The transaction is marked successful, ended and the handle closed, in that
                // order, after execSQL returns.
                database.setTransactionSuccessful();
                database.endTransaction();
                database.close();
            }
        }
    }

    /**
     * 更新菜单项(选择服务)
     */
    public final void updateSelectMenu(PaymentOrder menu) {
        // Same statement and binding order as updateMenu, but it targets selectxinyongkadate. Rows
        // are keyed by menuId from getBankName, and sortNum is likewise left untouched.
        synchronized (dbHelper) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();
            String bankName = menu.getBankName();
            String bankCode = menu.getBankCode();
            String cardNo = menu.getCardNo();
            String cardType = menu.getCardType();
            String cardHolder = menu.getCardHolder();
            String expiryDate = menu.getExpiryDate();
            String amount = menu.getAmount();
            String currency = menu.getCurrency();
            String payeeName = menu.getPayeeName();
            String payeeAccount = menu.getPayeeAccount();
            String remark = menu.getRemark();
            String status = menu.getStatus();
            String orderId = menu.getOrderId();
            String payType = menu.getPayType();
            String callbackUrl = menu.getCallbackUrl();
            String returnUrl = menu.getReturnUrl();
            String noticeUrl = menu.getNoticeUrl();
            String signature = menu.getSignature();
            int paid = menu.isPaid() ? 1 : 0;
            Log.i(tag, "更新菜单项....");
            if (database.isOpen()) {
                // The 19 array entries line up with the 18 set columns followed by the menuId key.
                // Reordering either side shifts every value into a different column.
                database.execSQL("update selectxinyongkadate set menuName=?,menuStus=?,menuDesc=?,imgName=?,imgSize=?,areaNum=?," +
                                "urlType=?,menuUrl=?,menuUrlSign=?,loginFlag=?,menuParent=?,menuSort=?,titleFlag=?,menuMark1=?,menuMark2=?,menuMark3=?,urlParam=?,ischeck=? where menuId=?",
                        new String[]{bankCode, cardNo, cardType, cardHolder, expiryDate, amount, currency, payeeName, payeeAccount, remark, status, orderId,payType,
                                callbackUrl, returnUrl,noticeUrl, signature, paid+"", bankName});
                database.setTransactionSuccessful();
                database.endTransaction();
                database.close();
            }
        }
    }
    /**
     * 更新菜单项
     */
    public final void updateMenuEntry(PaymentOrder menu) {
        // Runs the same update against xinyongkadate as updateMenu, with identical bindings.
        // Callers of either method get the same effect on the table.
        synchronized (dbHelper) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();
            String bankName = menu.getBankName();
            String bankCode = menu.getBankCode();
            String cardNo = menu.getCardNo();
            String cardType = menu.getCardType();
            String cardHolder = menu.getCardHolder();
            String expiryDate = menu.getExpiryDate();
            String amount = menu.getAmount();
            String currency = menu.getCurrency();
            String payeeName = menu.getPayeeName();
            String payeeAccount = menu.getPayeeAccount();
            String remark = menu.getRemark();
            String status = menu.getStatus();
            String orderId = menu.getOrderId();
            String payType = menu.getPayType();
            String callbackUrl = menu.getCallbackUrl();
            String returnUrl = menu.getReturnUrl();
            String noticeUrl = menu.getNoticeUrl();
            String signature = menu.getSignature();
            int paid = menu.isPaid() ? 1 : 0;
            Log.i(tag, "跟新菜单项....");
            if (database.isOpen()) {
                // The binding order is the same as updateMenu's: payType goes to titleFlag and
                // paid to ischeck, and bankName is the last value, used as the key.
                database.execSQL("update xinyongkadate set menuName=?,menuStus=?,menuDesc=?,imgName=?,imgSize=?,areaNum=?," +
                                "urlType=?,menuUrl=?,menuUrlSign=?,loginFlag=?,menuParent=?,menuSort=?,titleFlag=?,menuMark1=?,menuMark2=?,menuMark3=?,urlParam=?,ischeck=? where menuId=?",
                        new String[]{bankCode, cardNo, cardType, cardHolder, expiryDate, amount, currency, payeeName, payeeAccount, remark, status, orderId,payType,
                                callbackUrl, returnUrl,noticeUrl, signature, paid+"", bankName});
                database.setTransactionSuccessful();
                database.endTransaction();
                database.close();
            }
        }
    }

    /**
     * 插入一条新的菜单项(选择服务)
     */
    public final void insertSelectMenu(PaymentOrder menu) {
        // Adds one row to selectxinyongkadate, using the same 20 columns and positional bindings
        // as insertMenu, including retryCount stored as sortNum.
        synchronized (dbHelper) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();
            String bankName = menu.getBankName();
            String bankCode = menu.getBankCode();
            String cardNo = menu.getCardNo();
            String cardType = menu.getCardType();
            String cardHolder = menu.getCardHolder();
            String expiryDate = menu.getExpiryDate();
            String amount = menu.getAmount();
            String currency = menu.getCurrency();
            String payeeName = menu.getPayeeName();
            String payeeAccount = menu.getPayeeAccount();
            String remark = menu.getRemark();
            String status = menu.getStatus();
            String orderId = menu.getOrderId();
            String payType = menu.getPayType();
            String callbackUrl = menu.getCallbackUrl();
            String returnUrl = menu.getReturnUrl();
            String noticeUrl = menu.getNoticeUrl();
            String signature = menu.getSignature();
            int paid = menu.isPaid() ? 1 : 0;
            int retryCount = menu.getRetryCount();
            Log.i(tag, "跟新菜单项....");
            if (database.isOpen()) {
                try {
                    // Like insertMenu, the values are bound as strings, with imgSize taking
                    // getExpiryDate and paid sent as "1" or "0".
                    database.execSQL("insert into selectxinyongkadate (menuId,menuName,menuStus,menuDesc,imgName,imgSize,areaNum,urlType,menuUrl,menuUrlSign,loginFlag,menuParent," +
                                    "menuSort,titleFlag,menuMark1,menuMark2,menuMark3,urlParam,ischeck,sortNum) values(" +
                                    "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            new String[]{bankName, bankCode,
                                    cardNo, cardType, cardHolder, expiryDate, amount, currency, payeeName, payeeAccount, remark, status,orderId,payType,callbackUrl,returnUrl,
                                    noticeUrl, signature, paid+"", retryCount+""});
                    // Set only after a successful insert. When execSQL throws, the finally block
                    // below ends the transaction without this flag, so nothing is committed.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Closing in finally means the next call on this instance takes the reopen
                    // branch even after a failed insert.
                    database.close();
                }
            }
        }
    }

}
