/*
 * Checks two fixed facts of the app on the plain Application: rows written by column name into an
 * in-memory table_menu read back at the positions MenuTable.COLUMNS gives, and two resource ids
 * keep their numbers.
 */
package cn.com.landania.mbank.cc.db.menu;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.landania.mbank.cc.R;

/**
 * Robolectric runs this class with the plain Application instead of the app's own, so no app
 * start-up runs for these table and resource checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuTableTest {

	@Test
	public void menuRowsReadBackThroughTheColumnList() {
		// A null path gives an in-memory database that lives only as long as this test.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		for (Object sql : MenuTable.getCreateSql().getCreateSql()) {
			db.execSQL((String) sql);
		}
		ContentValues values = new ContentValues();
		values.put("MENU_ID", "func_jr_01");
		values.put("MENU_NAME", "rates");
		values.put("CLIENT_TPL", "func_jinRongZhuShou");
		db.insert("table_menu", null, values);
		Cursor cursor = db.query("table_menu", MenuTable.COLUMNS, null, null, null, null, null);
		cursor.moveToFirst();
		// Index 1 holds MENU_ID only while COLUMNS lists MENU_ID second; a reordered column list
		// fails here.
		assertEquals("func_jr_01", cursor.getString(1));
		assertEquals("func_jinRongZhuShou", cursor.getString(cursor.getColumnIndex("CLIENT_TPL")));
		cursor.close();
	}

	@Test
	public void numericResourceIdsResolveToTheirPinnedResources() {
		// MainActivity shows its splash with setContentView(2130903120) and finds R$id.image as 2131165427.
		assertEquals("splash", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(2130903120));
		assertEquals(2131165427, R.id.image);
	}
}
