/*
 * Service that routes a tapped or forwarded push message to the right screen. A start that carries
 * the request flag does nothing here. Otherwise, if the payload has a type, the service opens
 * MainActivity when no activity is current, navigates in place through JumpUtil when the monitor
 * reports the app in front, and else opens MBankMainView.
 */
package cn.com.landania.mbank.cc.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.MainActivity;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.monitor.CMBCMonitorService;
import cn.com.brinevik.mbank.common.JumpUtil;

public class CmbcPushService extends Service {

	private Handler handler;
	public CmbcPushService()
	{
		super();
		handler = new PushHandler(this);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		// The service is being created
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		AppLog.logDebug("CmbcPushService", "Received start id " + startId + ": " + intent);

		// With START_STICKY the system may restart the service with a null intent, and that case
		// goes straight to the return.
		if(intent != null){
			PushData data = intent.getParcelableExtra("push_data");
			Boolean needRequest = intent.getBooleanExtra("push_data_is_need_request", false);
			if(!needRequest){
				if(data != null && !TextUtils.isEmpty(data.type)){
					YTActivity activity = AppManager.getInstance().getCurrentActivity();
					// Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
					// Both launches pass the message on as "push_data".
					if(activity == null){
						Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
						newIntent.putExtra("push_data", data);
						newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(newIntent);
					}else if(CMBCMonitorService.isEnabled()){
						JumpUtil jump = new JumpUtil();
						jump.navigate(activity, data);
					}else{
						Intent newIntent = new Intent(getApplicationContext(), MBankMainView.class);
						newIntent.putExtra("push_data", data);
						newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(newIntent);
					}
				}
			}
		}
		
		// We want this service to continue running until it is explicitly stopped, 
		// so return sticky.
		return START_STICKY;
	}

}
