package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.keyboard.KeyboardConfirmListener;

class SysClientJsImpl$8$1 implements KeyboardConfirmListener {
   final SysClientJsImpl$8 this$1;

   SysClientJsImpl$8$1(SysClientJsImpl$8 outer) {
      this.this$1 = outer;
   }

   @Override
   public void confirm(String text) {
      this.this$1.this$0.webView.loadUrl("javascript:" + this.this$1.this$0.callback + "('" + text + "')");
   }
}
