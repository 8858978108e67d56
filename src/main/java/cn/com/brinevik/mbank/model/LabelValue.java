/*
 * Pairs a label string with a value string; both start null and are stored exactly as their
 * setters receive them.
 */
package cn.com.brinevik.mbank.model;

public final class LabelValue {
	private String label;
	private String value;

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

}
