/*
 * Gathers every matched field into one BusinessInfo. There is no per-record handling, so a
 * repeated name in a later record overwrites the earlier value.
 */
package cn.com.brinevik.mbank.net;

import cn.com.brinevik.mbank.bean.BusinessInfo;

/**
 * 版本检查(act038)报文 -> BusinessInfo。报文头status为更新状态(1 已是最新, 2 可选更新, 3 强制更新,
 * 4/5 转到新客户端)，message为更新提示；result记录的字段名与VersionUpdater保存更新信息用的键相同。
 */
public final class AppConfigHandler extends ResultHandler {
	private BusinessInfo info = new BusinessInfo();

	@Override
	public final Object getResult() {
		return info;
	}

	@Override
	protected final void field(int level, String name, String value) {
		if (level == 0) {
			if ("status".equals(name)) {
				info.setSuccess(value);
			} else if ("message".equals(name)) {
				info.setMessage(value);
			}
		} else if ("updateUrl".equals(name)) {
			info.setUpdateUrl(value);
		} else if ("updateMSG_OTHER".equals(name)) {
			info.setOtherMessage(value);
		} else if ("upatePageName".equals(name)) {
			// The server key is matched exactly as spelled, "upatePageName".
			info.setPackageName(value);
		} else if ("appKey".equals(name)) {
			info.setAppKey(value);
		} else if ("addUrl".equals(name)) {
			info.setAddUrl(value);
		} else if ("addUrlMd5".equals(name)) {
			info.setAddUrlMd5(value);
		} else if ("addFlag".equals(name)) {
			// Only the exact lowercase "true" sets the flag. "TRUE", an empty value or null all
			// give false.
			info.setAddFlag("true".equals(value));
		}
	}
}
