/*
 * Package-private SqlScriptSet subclass that passes the table name and creation scripts straight
 * to the base class.
 */
package cn.com.landania.mbank.cc.db.menuid;

import cn.com.landania.mbank.cc.db.SqlScriptSet;

import java.util.ArrayList;

final class MenuIdTableSchema extends SqlScriptSet {
    MenuIdTableSchema(String name, ArrayList script) {
        super(name, script);
    }

}
