/*
 * Public-field holder for a named option group with its code, value and raw item list, all null
 * until assigned.
 */
package cn.com.brinevik.mbank.bean;

import java.util.List;

public final class OptionGroup {
	public String code;
	public String name;
	public String value;
	public List items;
}
