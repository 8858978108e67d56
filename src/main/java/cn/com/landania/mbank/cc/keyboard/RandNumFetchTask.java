/*
 * Worker started by PassguardKeyboardActDS.fetchRandomNumber on its own thread. It posts to the
 * resolved TRANSACTION_URL and reaches the activity only through handler messages. It sends
 * message 1, with RandNum in its data bundle, when the JSON reply contains a RandNum key. It sends
 * message 9 for a null or empty reply, a missing key, or any exception.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.os.Bundle;
import android.os.Message;

import cn.com.landania.mbank.cc.util.HttpUtil;
import cn.com.brinevik.mbank.common.ServerUrls;

import org.json.JSONObject;

final class RandNumFetchTask implements Runnable {
	final PassguardKeyboardActDS activity;

	RandNumFetchTask(PassguardKeyboardActDS activity) {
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
				if (!json.has("RandNum")) {
					activity.handler.sendEmptyMessage(9);
				} else {
					String randNumber = json.getString("RandNum") == null ? ""
							: json.getString("RandNum");
					Bundle m = new Bundle();
					m.putString("RandNum", randNumber);
					// Message 1 carries the number in its data Bundle under the same "RandNum" key
					// it had in the reply.
					Message msg = new Message();
					msg.what = 1;
					msg.setData(m);
					activity.handler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(9);
			e.printStackTrace();
		}
	}
}
