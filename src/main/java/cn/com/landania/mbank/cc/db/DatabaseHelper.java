/*
 * Creates and upgrades the app's SQLite database newcmbc.db by running the scripts of the
 * SqlScriptSet objects registered in the static block. Both onCreate and onUpgrade walk that list
 * in insertion order and execute each set's statements in list order, so a set whose tables depend
 * on another's must be added after it.
 */
package cn.com.landania.mbank.cc.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.db.dao.CityTable;
import cn.com.landania.mbank.cc.db.dao.DownloadTable;
import cn.com.landania.mbank.cc.db.menu.MenuTable;
import cn.com.landania.mbank.cc.db.menuid.MenuIdTable;

import java.util.ArrayList;
import java.util.Iterator;

final class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * 数据库文件名称
	 */
	private static final String NAME = "newcmbc.db";
	/**
	 * 版本号
	 */
	private static final int VERSION_Current = 1;
	/**
	 * 所有的SQLScript Provider集合
	 */
	private static ArrayList providers = new ArrayList();
	static {
		// Each entry must be a SqlScriptSet, since both callbacks cast it; the order of these four
		// additions is the execution order.
		providers.add(DownloadTable.createSchema());
		providers.add(CityTable.createSchema());
		providers.add(MenuTable.getCreateSql());
        providers.add(MenuIdTable.createTable());
	}

	public DatabaseHelper(Context context) {
		super(context, NAME, null, VERSION_Current);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			// An SQLException stops all remaining scripts; it is logged and rethrown so that
			// creation is rolled back and tried again on the next open.
			Iterator providernterator = providers.iterator();
			while (providernterator.hasNext()) {
				SqlScriptSet provider = (SqlScriptSet) providernterator.next();

				ArrayList sqls = provider.getCreateSql();

				for (Iterator sqlIterator = sqls.iterator(); sqlIterator
						.hasNext();) {
					String sql = (String) sqlIterator.next();

					db.execSQL(sql);

				}
			}
		} catch (SQLException e) {
			AppLog.error("DBHelper",e.getMessage(),e);
			throw e;
		}

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// Applies each intermediate step once, in ascending order: going from 1 to 3 runs every
		// set's V2 scripts, then every set's V3 scripts. Target versions without a case, such as
		// 4, are skipped silently, and an SQLException here propagates without being logged.
		for (int v = oldVersion + 1; v <= newVersion; v++) {
			switch (v) {
			case 2:
				// 更新数据库到版本2的SQL语句
				Iterator providernterator = providers.iterator();
				while (providernterator.hasNext()) {
					SqlScriptSet provider = (SqlScriptSet) providernterator
							.next();

					ArrayList sqls = provider.getUpgradeV2Sql();

					for (Iterator sqlIterator = sqls.iterator(); sqlIterator
							.hasNext();) {
						String sql = (String) sqlIterator.next();

						db.execSQL(sql);
					}
				}
				break;
			case 3:
				// 更新数据库到版本3的SQL语句
				providernterator = providers.iterator();
				while (providernterator.hasNext()) {
					SqlScriptSet provider = (SqlScriptSet) providernterator
							.next();

					ArrayList sqls = provider.getUpgradeV3Sql();

					for (Iterator sqlIterator = sqls.iterator(); sqlIterator
							.hasNext();) {
						String sql = (String) sqlIterator.next();

						db.execSQL(sql);
					}
				}
				break;
			default:
				break;
			}
		}
	}

}
