/*
 * Posts transId to url off the main thread and stores the reply in the bridge's messageJSON. Only
 * after that does it send message 20 to choujiangHandler, which reads the field.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.brinevik.mbank.net.MBankXmlFetcher;

/**
 *  后台线程请求数据，完成后通知 handler
 */

class ChoujiangUrlThread extends Thread {
    ChoujiangUrlThread(SysClientJsImpl jsImpl, String s, String s1) {
    	outer = jsImpl;
    	url = s;
    	transId = s1;
    }

    public void run() {
		outer.messageJSON = MBankXmlFetcher.postTransId(url, transId);
		outer.choujiangHandler.sendEmptyMessage(20);
    }

    private final SysClientJsImpl outer;
    private final String url;
    private final String transId;
}
