/*
 * Package-private SqlScriptSet subclass that only forwards a table name and its creation scripts
 * to the base class.
 */
package cn.com.landania.mbank.cc.db.menu;

import cn.com.landania.mbank.cc.db.SqlScriptSet;

import java.util.ArrayList;

/**
 * 菜单表
 */
final class MenuTableSchema extends SqlScriptSet {
    MenuTableSchema(String name, ArrayList script) {
        super(name, script);
    }

}
