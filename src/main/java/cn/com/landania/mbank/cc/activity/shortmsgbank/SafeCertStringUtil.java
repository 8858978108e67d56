package cn.com.landania.mbank.cc.activity.shortmsgbank;

/**
 * Prepares the values the SMS-bank screens hand to their confirm and result screens.
 */
final class SafeCertStringUtil {

	private SafeCertStringUtil() {
	}

	/**
	 * Null becomes "", anything else loses its surrounding blanks, so "  1234 " is handed on as
	 * "1234".
	 */
	static String prepareStr(String value) {
		if (value == null) {
			return "";
		}
		return value.trim();
	}
}
