/*
 * Gathers BankItem entries from a bank query plus a name, on top of the shared result fields.
 */
package cn.com.brinevik.mbank.bean;

import java.util.ArrayList;
import java.util.List;

public final class BankQueryResult extends ResultBase {
	String name = "";
	private List items = new ArrayList();

	public final String getName() {
		return name;
	}

	public final void addItem(BankItem item) {
		items.add(item);
	}

	/**
	 * Overrides the base flag parsing: the argument is stored as name, and the inherited success
	 * flag is not changed here.
	 */
	@Override
	public final void setSuccess(String name) {
		this.name = name;
	}

	public final List getItems() {
		return items;
	}
}
