/*
 * Keyboard confirm handler that sends the entered text to the page's callback. It reaches the
 * bridge through the OpenDigitKeyboardRunnable that owns it.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.keyboard.KeyboardConfirmListener;

class DigitKeyboardConfirmListener implements KeyboardConfirmListener {
   final OpenDigitKeyboardRunnable outer;

   DigitKeyboardConfirmListener(OpenDigitKeyboardRunnable outer) {
      this.outer = outer;
   }

   @Override
   public void confirm(String text) {
      this.outer.jsImpl.webView.loadUrl("javascript:" + this.outer.jsImpl.callback + "('" + text + "')");
   }
}
