/*
 * Holds a drawable icon with an integer badge count; both are stored and returned exactly as
 * given, and the count starts at 0.
 */
package cn.com.brinevik.mbank.model;

import android.graphics.drawable.Drawable;

public final class BadgeIcon {

	private Drawable icon;
	private int badgeCount;

	public final Drawable getIcon() {
		return icon;
	}

	public final void setBadgeCount(int badgeCount) {
		this.badgeCount = badgeCount;
	}

	public final void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public final int getBadgeCount() {
		return badgeCount;
	}
}
