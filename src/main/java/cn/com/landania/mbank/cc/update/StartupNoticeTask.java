/*
 * Fetches the startup notice off the main thread and shows it at most once per notice id.
 * doInBackground builds the request URL and parses the XML reply into a ChargeType, or yields
 * null. onPostExecute then runs on the main thread and compares the notice id with the one saved
 * in the settings store.
 */
package cn.com.landania.mbank.cc.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.ChargeType;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

/**
 * 获取启动公告并弹出对话框
 * 
 */
final class StartupNoticeTask extends AsyncTask {

	final VersionUpdater owner;
    StartupNoticeTask(VersionUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
    protected final Object doInBackground(Object[] params) {
        String URL = ServerUrls.buildUrl("startUpNotice");
        // The "@mobileMac" placeholder in the built URL is replaced with the device id before the
        // GET request.
        URL = URL.replace("@mobileMac", AndroidUtil.getDeviceId(owner.activity.getApplicationContext()));
        String retXml = MBankXmlFetcher.httpGetPlainText(URL);
        // 报文解析
        ChargeType chargeInfo = null;
        // A blank reply skips parsing, so onPostExecute receives null and shows nothing.
        if(StringUtils.isNotBlank(retXml)) {
        	chargeInfo = XmlParser.parseMessageContent(retXml);
        }
        return chargeInfo;
    }

    // 如果存在启动公告，弹出公告对话框
    @Override
    protected final void onPostExecute(Object result) {
    	ChargeType chargeInfo = (ChargeType) result;
        // 检测本地存储的 id 与拉取的公告中 id 是否相同，如果不同则弹出公告
    	SharedPreferences settings = owner.activity.getSharedPreferences(
                ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
        String oldId = settings.getString("id", null);
        if (chargeInfo != null) {
        	String curId = chargeInfo.getId();
            // Example: saved id "12" and fetched id "13" differ, so "13" is stored and the dialog
            // opens; the next fetch of "13" matches and nothing is shown.
            if (oldId == null || !curId.equals(oldId)) {
                // 存储新的公告 id
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("id", curId);
                // The new id is committed before the dialog opens, so this notice is not shown
                // again even if the dialog is never confirmed.
                editor.commit();
                String notice_title = chargeInfo.getName();
                String notice_msg = chargeInfo.getContent();
                DialogUtil.showDialog(owner.activity, notice_title, notice_msg);
            }
        }
    }
}
