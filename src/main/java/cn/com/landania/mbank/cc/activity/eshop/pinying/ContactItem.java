package cn.com.landania.mbank.cc.activity.eshop.pinying;

/**
 * One city row of the pinyin city list: its name, its pinyin and its id.
 */
public final class ContactItem {
	private String name;
	private String pinyin;
	private String id;

	public ContactItem(String name, String pinyin, String id) {
		this.name = name;
		this.pinyin = pinyin;
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final String getPinyin() {
		return pinyin;
	}

	public final String getId() {
		return id;
	}

	public final String toString() {
		return name + "(" + pinyin + "," + id + ")";
	}
}
