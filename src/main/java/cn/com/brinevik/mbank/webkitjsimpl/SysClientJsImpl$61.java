package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.eshop.pinying.ConfirmCallback;
import cn.com.landania.mbank.cc.home.ItemInfo;

class SysClientJsImpl$61 implements ConfirmCallback {
   final SysClientJsImpl this$0;

   SysClientJsImpl$61(SysClientJsImpl impl) {
      this.this$0 = impl;
   }

   @Override
   public void confirm(ItemInfo itemInfo) {
      AppLog.debug(this.this$0.tag, "javascript:" + this.this$0.callBackFunc + "('" + itemInfo.getCode() + "','" + itemInfo.getType() + "')");
      this.this$0.webView.loadUrl("javascript:" + this.this$0.callBackFunc + "('" + itemInfo.getCode() + "','" + itemInfo.getType() + "')");
   }
}
