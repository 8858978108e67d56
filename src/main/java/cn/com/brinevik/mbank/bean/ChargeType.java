/*
 * Holds one charge option's id, name and content text, each null until its setter runs.
 */
package cn.com.brinevik.mbank.bean;

public final class ChargeType {
	private String id;
	private String name;
	private String content;

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	@Override
	public final String toString() {
		// Prints all three fields, so any field that was never set shows as the text null.
		return "ChargeType [id=" + id + ", name=" + name + ", content="
				+ content + "]";
	}
}
