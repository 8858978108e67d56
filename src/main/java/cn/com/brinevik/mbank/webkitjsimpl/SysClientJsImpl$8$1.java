package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.keyboard.KeyboardConfirmListener;

class SysClientJsImpl$8$1 implements KeyboardConfirmListener {
   final SysClientJsImpl$8 outer;

   SysClientJsImpl$8$1(SysClientJsImpl$8 outer) {
      this.outer = outer;
   }

   @Override
   public void confirm(String text) {
      this.outer.jsImpl.webView.loadUrl("javascript:" + this.outer.jsImpl.callback + "('" + text + "')");
   }
}
