/*
 * Groups the SQL statements that one set of tables needs at creation and at each upgrade step, for
 * DatabaseHelper to run in order.
 */
package cn.com.landania.mbank.cc.db;

import java.util.ArrayList;

/**
 * 数据库的所有脚本类,包括创建、升级的脚本提供者
 */

public abstract class SqlScriptSet {

	/**
	 * 这个脚本集合的名称
	 */
	private final String name;

	private ArrayList createSql = new ArrayList();

	/**
	 * 升级版本时的第二个版本需要执行的脚本
	 */
	private ArrayList upgradeV2Sql = new ArrayList();

	private ArrayList upgradeV3Sql = new ArrayList();

	/**
	 * A null createSql keeps the empty default list; the upgrade lists always start empty.
	 */
	public SqlScriptSet(String name, ArrayList createSql) {
		this.name = name;

		if (null != createSql) {
			this.createSql = createSql;
		}
	}

	/**
	 * @return the {@link #createSql}
	 */
	public final ArrayList getCreateSql() {
		// Returns the held list itself rather than a copy, so a caller's changes affect later
		// runs.
		return createSql;
	}

	/**
	 * @return the {@link #upgradeV2Sql}
	 */
	public final ArrayList getUpgradeV2Sql() {
		return upgradeV2Sql;
	}

	/**
	 * @return the {@link #upgradeV3Sql}
	 */
	public final ArrayList getUpgradeV3Sql() {
		return upgradeV3Sql;
	}

}
