/*
 * Runs off the calling thread and posts the form until sendHttpFormRequest returns a non-blank
 * string. Each blank response is followed by a 10-second sleep, and there are at most 1000 sends,
 * so the retries can run for about 10000 seconds.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;

import java.util.List;

import org.apache.commons.lang.StringUtils;

class RetryHttpFormThread extends Thread {
   final SysClientJsImpl jsImpl;
   final String requestUrl;
   final List formparams;

   RetryHttpFormThread(SysClientJsImpl impl, String requestUrl, List formParams) {
      this.jsImpl = impl;
      this.requestUrl = requestUrl;
      this.formparams = formParams;
   }

   @Override
   public void run() {
      AppLog.info(this.jsImpl.tag, "连续发生1000 次，如果网票网没有返回正确结果就退出");

      // retry every 10 seconds, at most 1000 times, until a non-blank response arrives
      for(int count = 0; count < 1000 && !StringUtils.isNotBlank(this.jsImpl.sendHttpFormRequest(this.requestUrl, this.formparams)); ++count) {
         try {
            Thread.sleep(10000L);
         } catch (Exception e) {
            // An interrupt is swallowed and the loop goes on, so interrupting the thread does not
            // stop the retries.
            ;
         }
      }

   }
}
