/*
 * Process-wide SQLite helper for the menu database file cmbc.db. getInstance is synchronized and
 * builds the helper on the first call, keeping that call's context; contexts passed later are
 * ignored. onCreate makes two tables with identical columns, and onUpgrade rebuilds them through
 * the same onCreate.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.brinevik.mbank.common.ConfigConstants;

public final class MenuDbHelper extends SQLiteOpenHelper {
    private static MenuDbHelper instance;

    private MenuDbHelper(Context paramContext) {
      // ConfigConstants.menuDbVersion serves as the schema version. Raising it runs onUpgrade and
      // wipes both tables.
      super(paramContext, "cmbc.db", null, ConfigConstants.menuDbVersion);
    }

    public static synchronized MenuDbHelper getInstance(Context paramContext) {
      if (instance == null)
        instance = new MenuDbHelper(paramContext);
      return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
      // Every column except the autoincrement functionId is declared varchar, so menuSort, sortNum
      // and ischeck are stored as text. SQLite does not enforce the declared lengths.
      paramSQLiteDatabase.execSQL("create table xinyongkadate (functionId integer primary key autoincrement, menuId varchar(20), menuName varchar(20),menuStus varchar(5),menuDesc varchar(50), imgName varchar(20),imgSize varchar(20),areaNum varchar(20),urlType varchar(20),menuUrl varchar(100),menuUrlSign varchar(500),loginFlag varchar(5),menuParent varchar(20),menuSort varchar(5),titleFlag varchar(20),menuMark1 varchar(20),menuMark2 varchar(20),menuMark3 varchar(20),urlParam varchar(20),ischeck varchar(5),sortNum varchar(20))");
      // Same column set as the table above, under the name selectxinyongkadate.
      paramSQLiteDatabase.execSQL("create table selectxinyongkadate (functionId integer primary key autoincrement, menuId varchar(20), menuName varchar(20),menuStus varchar(5),menuDesc varchar(50), imgName varchar(20),imgSize varchar(20),areaNum varchar(20),urlType varchar(20),menuUrl varchar(100),menuUrlSign varchar(500),loginFlag varchar(5),menuParent varchar(20),menuSort varchar(5),titleFlag varchar(20),menuMark1 varchar(20),menuMark2 varchar(20),menuMark3 varchar(20),urlParam varchar(20),ischeck varchar(5),sortNum varchar(20))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
      // IF EXISTS keeps the drop from failing when a table is absent. The old and new version
      // numbers are not consulted.
      paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS xinyongkadate");
      paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS selectxinyongkadate");
      // Recreating through onCreate keeps the table definitions in one place.
      onCreate(paramSQLiteDatabase);
    }
  }
