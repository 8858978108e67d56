package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;

import java.util.List;

import org.apache.commons.lang.StringUtils;

class SysClientJsImpl$59 extends Thread {
   final SysClientJsImpl this$0;
   final String val$requestUrl;
   final List val$formparams;

   SysClientJsImpl$59(SysClientJsImpl impl, String requestUrl, List formParams) {
      this.this$0 = impl;
      this.val$requestUrl = requestUrl;
      this.val$formparams = formParams;
   }

   @Override
   public void run() {
      AppLog.info(this.this$0.tag, "连续发生1000 次，如果网票网没有返回正确结果就退出");

      // retry every 10 seconds, at most 1000 times, until a non-blank response arrives
      for(int count = 0; count < 1000 && !StringUtils.isNotBlank(this.this$0.sendHttpFormRequest(this.val$requestUrl, this.val$formparams)); ++count) {
         try {
            Thread.sleep(10000L);
         } catch (Exception e) {
            ;
         }
      }

   }
}
