/*
 * Broadcast receiver for push messages. One action code delivers the client id, which is stored
 * through PushClientManager, and another delivers a raw payload that PushData.parse turns into a
 * message. Types "2" and "4" are shown only when their url names a menu entry found after the menu
 * cache is reloaded. Type "3" is forwarded to CmbcPushService with the request flag, so it is not
 * navigated. Any other non-empty type is shown directly.
 */
package cn.com.landania.mbank.cc.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.brinevik.mbank.support.PreferenceUtil;

public class PushMsgReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {			
		Bundle bundle = intent.getExtras();
		int action = bundle.getInt("action");

		switch (action) {
		case 10002:
			String clientid = bundle.getString("clientid");
			// 保存cid
			PushClientManager.getInstance().setClientId(clientid);
			break;
		case 10001:
			// 获取透传消息数据
			byte[] payload = bundle.getByteArray("payload");
			String taskId = bundle.getString("taskid");
			String messageId = bundle.getString("messageid");
			if (payload != null) 
			{
				// new String(byte[]) decodes the payload with the platform default charset.
				String json = new String(payload);
				AppLog.log("PushMsgReceiver", "json is " + json);
				PushData data = PushData.parse(json);
				if (data != null && !TextUtils.isEmpty(data.type)) {
					if(data.type.equals("2") || data.type.equals("4")){
						String mId = data.url;
						if(!TextUtils.isEmpty(mId)){
							MenuDbHandler.reloadCache();
							if(MenuDbHandler.findById(mId) != null){
								showNotification(context, data);
							}
						}
					}else if(data.type.equals("3")){
						Intent mIntent = new Intent(context, CmbcPushService.class);
						mIntent.putExtra("push_data", data);
						mIntent.putExtra("push_data_is_need_request", true);
		                context.startService(mIntent);
					}else{
						showNotification(context, data);
					}
				}
			}

			break;

		default:
			break;
		}
	}
	
	private static void showNotification(Context context, PushData data){
		// Nothing is shown without alertText. The id read here is used and the next one is stored,
		// with 2001 as the default. A stored 2001 gives id 2001 and stores 2002, a stored 2004
		// stores 2005, and 2005 (> 2004) resets the stored value to 2001. Ids therefore cycle over
		// five values, and a sixth message reuses an earlier id, replacing that notification.
		if (context != null && data != null && !TextUtils.isEmpty(data.alertText)) {
			
			int id = PreferenceUtil.getPrefInt(context, "notification_id", 2001);
			if(id > 2004){
				PreferenceUtil.setPrefInt(context, "notification_id", 2001);
			}else{
				PreferenceUtil.setPrefInt(context, "notification_id", id + 1);
			}
			
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification n = new Notification();

			n.icon = R.drawable.icon_small;
			n.tickerText = data.alertText;

			n.flags = Notification.FLAG_AUTO_CANCEL;

			n.defaults |= Notification.DEFAULT_VIBRATE;
			n.defaults |= Notification.DEFAULT_SOUND;
			
			Intent i = new Intent(context, CmbcPushService.class);
			i.putExtra("push_data", data);
			// The id doubles as the request code, so with FLAG_UPDATE_CURRENT each of the five
			// slots keeps its own PendingIntent. A tap starts CmbcPushService without the request
			// flag, so the service navigates.
			PendingIntent pi = PendingIntent.getService(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
			n.setLatestEventInfo(context, context.getString(R.string.cmbc), data.alertText, pi);
			nm.notify(id, n);
		}
	}
}
