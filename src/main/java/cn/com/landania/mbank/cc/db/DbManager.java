/*
 * Process-wide holder of one writable database opened through DatabaseHelper. The first
 * getInstance call needs a non-null Context and opens the database at once; later calls return the
 * same instance and ignore their argument.
 */
package cn.com.landania.mbank.cc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

public class DbManager {
	private static volatile DbManager instance = null;
	protected SQLiteOpenHelper helper = null;
	protected SQLiteDatabase database = null;

	private DbManager(Context context) {
		helper = new DatabaseHelper(context);
		if (database == null) {
			database = helper.getWritableDatabase();
		}
		SQLiteDatabase current = database;
	}


	/**
	 * 取一个对象实例，静态初始化时需要传入Context对象
	 *
	 * @throws IOException context为null时
	 */
	public static DbManager getInstance(Context context) throws IOException {
		// Double-checked locking on the volatile field keeps concurrent first calls from building
		// two helpers.
		if (instance == null) {
			synchronized (DbManager.class) {
				if (instance == null) {
					if (context == null) {
						throw new IOException("context is null");
					}
					instance = new DbManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 取数据库连接
	 */
	public final SQLiteDatabase getDatabase() {
		// Reopens through the helper only if the field is null; otherwise the same connection is
		// handed out each time.
		if (database == null) {
			database = helper.getWritableDatabase();
		}
		return database;
	}
}
