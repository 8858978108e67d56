/*
 * Pairs a sub-type id with its display name; both start as null.
 */
package cn.com.brinevik.mbank.bean;

/**
 * E-Shop子分类实体类
 */
public final class EshopSubType {
	private String typeMinId;
	private String typeMinName;

	public final String getTypeMinId() {
		return typeMinId;
	}

	public final void setTypeMinId(String typeMinId) {
		this.typeMinId = typeMinId;
	}

	public final String getTypeMinName() {
		return typeMinName;
	}

	public final void setTypeMinName(String typeMinName) {
		this.typeMinName = typeMinName;
	}

	@Override
	public final String toString() {
		// Labels its output EshopSubTypeBean and prints both fields, showing null for any that was
		// never set.
		return "EshopSubTypeBean [typeMinId=" + typeMinId + ", typeMinName="
				+ typeMinName + "]";
	}
}
