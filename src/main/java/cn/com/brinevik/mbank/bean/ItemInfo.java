/*
 * Public-field holder for an item's code, name and description, all null until assigned.
 */
package cn.com.brinevik.mbank.bean;

public final class ItemInfo {
	public String code;
	public String name;
	public String description;
}
