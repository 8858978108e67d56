/*
 * Passes a chosen city item to the page by calling the bridge's callBackFunc with the item's code
 * and type as two single-quoted arguments.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.eshop.pinying.ConfirmCallback;
import cn.com.landania.mbank.cc.home.ItemInfo;

class CityListConfirmCallback implements ConfirmCallback {
   final SysClientJsImpl jsImpl;

   CityListConfirmCallback(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void confirm(ItemInfo itemInfo) {
      // The same script text is logged and then loaded. For code 110 and type 1 it reads
      // callBackFunc('110','1').
      AppLog.debug(this.jsImpl.tag, "javascript:" + this.jsImpl.callBackFunc + "('" + itemInfo.getCode() + "','" + itemInfo.getType() + "')");
      this.jsImpl.webView.loadUrl("javascript:" + this.jsImpl.callBackFunc + "('" + itemInfo.getCode() + "','" + itemInfo.getType() + "')");
   }
}
