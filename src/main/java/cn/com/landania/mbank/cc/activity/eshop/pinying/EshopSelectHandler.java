/*
 * Adds no message handling; EshopCitySelectActivity uses it to post and cancel hideHintTask.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.os.Handler;

final class EshopSelectHandler extends Handler {
	final EshopCitySelectActivity activity;
	EshopSelectHandler(EshopCitySelectActivity activity) {
		this.activity = activity;
	}
}
