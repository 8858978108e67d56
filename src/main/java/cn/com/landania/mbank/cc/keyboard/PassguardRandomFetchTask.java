/*
 * Background task that posts to the resolved TRANSACTION_URL and reports the outcome through the
 * activity's handler. It sends message 1, with RanNumber in its data bundle, only when the JSON
 * reply has STATUS equal to "1". Every other path sends message 9: a null or empty reply, a
 * missing or different STATUS, or any exception while posting or parsing.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.os.Bundle;
import android.os.Message;

import cn.com.landania.mbank.cc.util.HttpUtil;
import cn.com.brinevik.mbank.common.ServerUrls;

import org.json.JSONObject;

final class PassguardRandomFetchTask implements Runnable {
	final PassguardKeyboardAct activity;

	PassguardRandomFetchTask(PassguardKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			String resultString = HttpUtil.httpPost(
					ServerUrls.resolveUrl("TRANSACTION_URL"), "", "UTF-8");
			if (resultString == null || "".equals(resultString)) {
				activity.handler.sendEmptyMessage(9);
			} else {
				JSONObject json = new JSONObject(resultString);
				if (!json.has("STATUS")
						|| !"1".equals(json.getString("STATUS"))) {
					activity.handler.sendEmptyMessage(9);
				} else {
					// A missing RanNumber key makes getString throw inside the try, so that case
					// also ends as message 9.
					String ranNumber = json.getString("RanNumber") == null ? ""
							: json.getString("RanNumber");
					Bundle m = new Bundle();
					m.putString("RanNumber", ranNumber);
					Message msg = new Message();
					msg.what = 1;
					msg.setData(m);
					// The number travels in the message's data Bundle under "RanNumber", the key
					// the handler reads back.
					activity.handler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(9);
			e.printStackTrace();
		}
	}

}
