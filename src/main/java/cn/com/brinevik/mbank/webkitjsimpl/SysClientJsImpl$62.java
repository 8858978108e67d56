package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.keyboard.KeyboardConfirmListener;

class SysClientJsImpl$62 implements KeyboardConfirmListener {
   final SysClientJsImpl this$0;

   SysClientJsImpl$62(SysClientJsImpl impl) {
      this.this$0 = impl;
   }

   @Override
   public void confirm(String text) {
      this.this$0.webView.loadUrl("javascript:" + this.this$0.callNumcallback + "('" + text + "')");
   }
}
