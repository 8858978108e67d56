/*
 * Fills one BankQueryResult from a parse. Level-0 fields set the header. Each level-1 record start
 * appends a new BankItem, and the level-1 fields after it fill that item.
 */
package cn.com.brinevik.mbank.net;

import cn.com.brinevik.mbank.bean.BankItem;
import cn.com.brinevik.mbank.bean.BankQueryResult;

/**
 * 账户查询报文 -> BankQueryResult。报文头status为查询状态("1"成功)，message为服务端提示；
 * 每个result记录为一个账户(BankItem)：code账号、name户名、address、phone。
 */
public final class AccountHandler extends ResultHandler {
	private BankQueryResult result = new BankQueryResult();
	private BankItem item;

	@Override
	public final Object getResult() {
		return result;
	}

	@Override
	protected final void startRecord(int level) {
		if (level == 1) {
			// The item is added before its fields arrive, so later field calls update the object
			// already in the list.
			item = new BankItem();
			result.addItem(item);
		}
	}

	@Override
	protected final void field(int level, String name, String value) {
		// Names not matched at either level, and fields at deeper levels, are ignored.
		if (level == 0) {
			if ("status".equals(name)) {
				result.setSuccess(value);
			} else if ("message".equals(name)) {
				result.setMessage(value);
			}
		} else if (level == 1) {
			if ("code".equals(name)) {
				item.setCode(value);
			} else if ("name".equals(name)) {
				item.setName(value);
			} else if ("address".equals(name)) {
				item.setAddress(value);
			} else if ("phone".equals(name)) {
				item.setPhone(value);
			}
		}
	}
}
