package cn.com.landania.mbank.cc.share;

/**
 * sendWebpage maps scenes by equality, not ordinal: TIMELINE to 1, SESSION to 0, so reordering is
 * harmless.
 */
public enum ShareScene {
	/**
	* Web page sent to the contact.
	*/
	SESSION,
	/**
	 * Web sent to the circle of friends.
	 */
	TIMELINE;
}
