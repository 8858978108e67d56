/*
 * Gathers device, SIM, network and display facts from Android system services, and wraps a few
 * platform actions such as opening the SMS composer. The identifier methods combine the device id,
 * Settings.Secure ANDROID_ID and the SIM serial number, encode the result with BytesEncoder, and
 * fall back to ExtendedStringUtils.uniqueString() when parts are missing or encoding fails.
 * getUuid keeps its identifier in two stores, app Preferences first and Settings.System second,
 * and writes back so that later calls return the same value. The lazily filled screenSize cache is
 * the only mutable state shared across calls; every other method reads fresh values each time.
 */
package cn.com.brinevik.mbank.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import java.lang.reflect.Method;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.brinevik.mbank.crypto.BytesEncoder;

/**
 * Android平台功能类
 */
public final class AndroidUtil {
    /**
     * Log tag for most methods here; a few pass literal tags such as "UTIL" or "serial" instead.
     */
    private static String TAG = "AndroidUtil";
    /**
     * Width and height in pixels, filled by the first getScreenSize call and then returned
     * unchanged; later calls never measure again, even for another activity or after rotation.
     */
    private static int[] screenSize;
    

    /**
     * 返回当前程序版本名
     */
    public static String getAppVersionName(Context context) {
    	String versionName;
    	PackageManager pm = context.getPackageManager();
    	// Queries the app's own package; on NameNotFoundException the caller gets an empty string
    	// rather than null.
    	try {
    		versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
    	} catch (PackageManager.NameNotFoundException e) {
    		e.printStackTrace();
    		versionName = "";
    	}
    	return versionName;
    }
    
    /**
     * 获取设备
     */
    public static String getDeviceId(Context context) {
        String deviceID = "";
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // A null id leaves the empty default, and an empty id is then replaced by "1", so the
        // returned string is never empty.
        if (tm.getDeviceId() != null) {
            deviceID = tm.getDeviceId();
            AppLog.debug("UTIL", "deviceID:" + deviceID);
        }
        if(deviceID.equals("")){
        	deviceID="1";
        }
        return deviceID;
    }
    
    public static String getSimSerialNumber(Context context){
    	String simSerialNumber = "";
    	TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    	if(tm != null){
    		// The manager's value is returned as is and may be null, unlike getUniqueId, which
    		// turns a null serial into an empty string.
    		simSerialNumber = tm.getSimSerialNumber();
    	}else{
    		simSerialNumber = "";
    	}
    	return simSerialNumber;
    }
    
    public static String getNetworkType(Context context){
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// Returns the literal string "null" when there is no active network, and an empty string
		// for other connection types or for mobile subtypes not listed below, such as HSPA.
		if(null==info){
			return "null";
		}else if(info.getType()==ConnectivityManager.TYPE_WIFI){
			return "wifi";
		}else if(info.getType()==ConnectivityManager.TYPE_MOBILE){
			int type = info.getSubtype();
			if(type==TelephonyManager.NETWORK_TYPE_CDMA||type==TelephonyManager.NETWORK_TYPE_EDGE||type==TelephonyManager.NETWORK_TYPE_GPRS){
				return "2g";
			}else if(type==TelephonyManager.NETWORK_TYPE_EVDO_0||type==TelephonyManager.NETWORK_TYPE_EVDO_A||type==TelephonyManager.NETWORK_TYPE_HSDPA||type==TelephonyManager.NETWORK_TYPE_UMTS||type==TelephonyManager.NETWORK_TYPE_EVDO_B){
				return "3g";
			}else if(type==TelephonyManager.NETWORK_TYPE_LTE){
				return "4g";
			}
		}
		return "";
	}
    
    public static int getCellLac(Context context){
    	int lac = 0;
    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	if(tm!=null){
    		try {
    			// If the location is not a GsmCellLocation the cast throws ClassCastException,
    			// which the catch logs, leaving lac at 0; 0 therefore means both "no GSM cell" and
    			// "no location".
    			GsmCellLocation gsmCellLocation = (GsmCellLocation) tm.getCellLocation();
    			if(gsmCellLocation!=null)
    			lac = gsmCellLocation.getLac();
			} catch (Exception e) {
				AppLog.info("AndroidUtil", e.getMessage());
			}
    	}
		return lac;
    }
    
    public static int getCellId(Context context){
    	int cellId = 0;
    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	if(tm!=null){
    		try {
    			// Same pattern as getCellLac: a non-GSM or null location yields 0, and only the
    			// log level differs.
    			GsmCellLocation cell= (GsmCellLocation) tm.getCellLocation();
        		if(cell != null)
        		cellId = cell.getCid();
			} catch (Exception e) {
				AppLog.error("AndroidUtil", e.getMessage());
			}
    	}
		return cellId;
    }
    
    
    /*
     * 必须加入权限<uses-permission
     * android:name="android.permission.READ_PHONE_STATE"></uses-permission>
     * 取IMEI、androidId与SIM序列号
     */
    public static String getUniqueId(YTActivity activity) {
    	// The result encodes deviceId + androidId + simSerial concatenated in that order with no
    	// separator; buildFallbackUuid uses the same order but keeps an empty device id empty
    	// instead of "1".
    	TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String androidId = android.provider.Settings.Secure.getString(
				activity.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		if (androidId == null) {
			androidId = "";
			AppLog.info(TAG, "androidId:" + androidId);
		}
		String simSerialNumber = "";
		if (tm != null)
			simSerialNumber = tm.getSimSerialNumber();
		if (simSerialNumber == null) {
			simSerialNumber = "";
		}
		AppLog.info(TAG, "SimSerialNumber:" + simSerialNumber);
		String deviceid = getDeviceId((Context)activity);
		String dInfo = null;
		// deviceid is never empty here because getDeviceId substitutes "1", so only a missing
		// androidId or SIM serial appends ExtendedStringUtils.uniqueString(). With all three present the
		// id depends only on device values.
		if (deviceid.equals("") || androidId.equals("")
				|| simSerialNumber.equals("")) {
			dInfo = deviceid + androidId + simSerialNumber
					+ ExtendedStringUtils.uniqueString();
		} else {
			dInfo = deviceid + androidId + simSerialNumber;
		}
		String devInfo = null;
		try {
			// If encoding throws, the raw uniqueString() is returned rather than an encoded value,
			// so callers cannot rely on one result format.
			devInfo = BytesEncoder.encode(dInfo);
		} catch (Exception e) {
			devInfo = ExtendedStringUtils.uniqueString();
			AppLog.logException(TAG, e.getMessage(), e);
		}
		return devInfo;
    }

    
    /**
     * 获取设备型号品牌等信息
     */
    public static String getDeviceModelInfo(Context context) {
        // Produces "<deviceId>|<BRAND>-<MODEL>|android <RELEASE>", where a null or empty device id
        // is replaced by "1".
        String model = Build.BRAND + "-" + Build.MODEL;
        String deviceID = "";
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getDeviceId() != null) {
            deviceID = tm.getDeviceId();
        }
        if(deviceID.equals("")){
        	deviceID="1";
        }
        return deviceID + "|" + model + "|" + "android "
                + Build.VERSION.RELEASE;
    }
    
    public static String getDeviceSummary(Context context) {
        String deviceID = "";
        String sn = "";
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The serial lookup runs only when the device id is non-null; otherwise both fields stay
        // empty and the result begins with two separators.
        if (tm.getDeviceId() != null) {
            deviceID = tm.getDeviceId();
            if(deviceID.equals("")){
            	deviceID="1";
            }
            try {
    			// android.os.SystemProperties is hidden from the public SDK, so it is reached
    			// through reflection; any failure in finding the class, the method or invoking it
    			// leaves sn empty and is logged.
    			Class<?> c = Class.forName("android.os.SystemProperties");  
    		    Method get = c.getMethod("get", String.class);  
    		    sn = (String) (get.invoke(c, "ro.serialno"));
    		} catch (Exception e) {
    			sn = "";
    			AppLog.logException(TAG, "get the system sn ERROR!", e);
    		}
            AppLog.debug("serial", "deviceID:"+deviceID);
        }
        return deviceID + "|" + sn + "|" + "android "
                + Build.VERSION.RELEASE;
    }
    
    /**
     * 根据号码查找本地联系人姓名(未在多线程中实现)
     */
    public static String findContactNames(String mobileNo,Context context) {
    	 // flag stays true until the first name is kept, so that name gets no leading separator.
    	 boolean flag = true;
    	 String names = "";
    	     @SuppressWarnings("deprecation")
			Cursor cursor = context.getContentResolver().query(  
    	             ContactsContract.CommonDataKinds.Phone.CONTENT_URI 
    	             , new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER }     
    	             ,"data1 like ?"
    	             , new String[] { "%" + mobileNo + "%" }, null);  
    	     if (cursor != null) {  
    	    	 for (int i = 0; i < cursor.getCount(); i++) {
                     cursor.moveToPosition(i);
                     String name = cursor.getString(cursor
                             .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                     // A display name that contains the searched number is skipped and leaves
                     // names unchanged; other names are joined with "|&". Example: rows named
                     // "Ann", "1234" and "Bob" for mobileNo "1234" give "Ann|&Bob".
                     if(!name.contains(mobileNo)){
                     if (flag) {
                    	 flag = false;
                     }else{
                    	 name = names+"|&"+name;
                     }
                     }else{
                    	 name = names;
                     }
                     names = name;
    	     }
    	     cursor.close();
    	     }
    	 return names;   
    }
    
    /**
     * sdk版本是否低于5:2.0
     */
    @SuppressWarnings("deprecation")
	public static boolean isLegacySdk(){
    	// Build.VERSION.SDK is a string, so it is parsed to an int before the comparison.
    	int version = Integer.valueOf(Build.VERSION.SDK);
    	AppLog.info(TAG, "version:"+version);
    	return version<5;
    }
    
    /**
     *获取系统SDK版本号，int类型
     */
    public static int getSdkInt(){
    	return Build.VERSION.SDK_INT;
    }
    
    /**
     * 获取wifiSSID
     * */
    public static String getWifiSsid(Activity context) {
    	String ssid = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        ssid= info.getSSID();
    	return ssid;
    }
    
    /**
     * 获取wifiBSSID
     * */
    public static String getWifiBssid(Activity context) {
    	String bssid = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        bssid = info.getBSSID();
    	return bssid;
    }

    public static String getUuid(Context context) {
        // Lookup order is app Preferences, then the device-wide Settings.System entry, then a
        // newly built value; a value found in Settings.System is copied into Preferences, so the
        // next call stops at the first step.
        String uuid = Preferences.getInstance(context).readString("key_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            try {
                uuid = Settings.System.getString(context.getContentResolver(), "CTMTBTCT_KEY_UUID");
            } catch (Exception e) {
                AppLog.logException(TAG, e.getMessage(), e);
            }
            if (TextUtils.isEmpty(uuid)) {
                // A new id is written to both stores; if the Settings.System write throws, the
                // failure is only logged and the id still persists in Preferences.
                uuid = buildFallbackUuid(context);
                Preferences.getInstance(context).saveString("key_uuid", uuid);
                try {
                    Settings.System.putString(context.getContentResolver(), "CTMTBTCT_KEY_UUID", uuid);
                } catch (Exception e) {
                    AppLog.logException(TAG, e.getMessage(), e);
                }
            } else {
                Preferences.getInstance(context).saveString("key_uuid", uuid);
            }
        }
        return uuid;
    }

    private static String buildFallbackUuid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        }
        String imsi = "";
        TelephonyManager telMngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telMngr != null) {
            // The variable named imsi holds the SIM serial number returned by getSimSerialNumber.
            imsi = telMngr.getSimSerialNumber();
        }
        if (TextUtils.isEmpty(imsi)) {
            imsi = "";
        }
        String deviceId = "";
        TelephonyManager deviceTelMngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (deviceTelMngr.getDeviceId() != null) {
            deviceId = deviceTelMngr.getDeviceId();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        // Parts join in device id, ANDROID_ID, SIM serial order; uniqueString() replaces the base
        // only when all three are empty.
        String base = deviceId + androidId + imsi;
        if (TextUtils.isEmpty(base)) {
            base = ExtendedStringUtils.uniqueString();
        }
        try {
            // If encoding fails, the unencoded base is returned, unlike getUniqueId, which
            // substitutes uniqueString().
            base = BytesEncoder.encode(base);
        } catch (Exception e) {
            AppLog.logException(TAG, e.getMessage(), e);
        }
        return base;
    }
    
    
    
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 7dp at
        // density 1.5 is 10.5, plus 0.5 gives 11 rather than 10.
        return (int) (dpValue * scale + 0.5f);
    }
    
    public static String getReleaseVersion() {
		return android.os.Build.VERSION.RELEASE;
	}
    
    /**
	 * 获取mac地址
	 */
	public static String getMacAddress2(Context context) {
		String macAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		AppLog.debug(TAG, "macAddress:"+macAddress);
		// The raw value is logged first; callers get an empty string instead of null.
		if(macAddress==null)macAddress = "";
		return macAddress;
	}
    
    public static String getSimOperatorName(Context context) {
        if (context != null) {
            TelephonyManager telMngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns null, not an empty string, when context is null or the operator name is
            // empty.
            if (!TextUtils.isEmpty(telMngr.getSimOperatorName())) {
                return telMngr.getSimOperatorName();
            }
        }
        return null;
    }

    /***
     * 魅族M351直接跳转短信界面
     * */
    public static void sendSms(YTActivity context,String msg,String mobileNumber) {
    	AppLog.info(TAG, "发送的msg:"+msg+"   "+"手机号码:"+mobileNumber);
    	// Manufacturer and model are joined with no separator, so "Meizu" with "M351" gives
    	// "MeizuM351", and "HTCHTC" matches when an HTC manufacturer string is followed by a model
    	// name starting with "HTC".
    	String manufacturer = Build.MANUFACTURER+Build.MODEL;
    	if(ExtendedStringUtils.isNotEmpty(manufacturer)&&(manufacturer.equals("MeizuM351"))){
    		// On that device the message goes through an ACTION_SEND chooser limited to the
    		// com.android.mms package, and a missing handler shows a toast instead of throwing.
    		Intent sendIntent = new Intent(Intent.ACTION_SEND);
    		sendIntent.putExtra("address", mobileNumber);
    		sendIntent.setType("vnd.android-dir/mms-sms");
    		sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
    		sendIntent.setPackage("com.android.mms");
    		try {
    			context.startActivity(Intent.createChooser(sendIntent,context.getTitle()));
    		} catch (ActivityNotFoundException ex) {
    			Toast.makeText(context, "您的手机未安装。。", Toast.LENGTH_SHORT).show();
    		}
    	}else if(ExtendedStringUtils.isNotEmpty(manufacturer)&&(manufacturer.contains("HTCHTC"))){
    		// HTC devices get ACTION_VIEW on an smsto: URI and all others get ACTION_SENDTO; an
    		// ActivityNotFoundException from either of these two branches reaches the caller.
    		Uri uri = Uri.parse("smsto:" + mobileNumber);
    		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    		intent.putExtra("sms_body", msg);
    		context.startActivity(intent);
    	}else{
    		Uri uri = Uri.parse("smsto:" + mobileNumber);
    		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
    		intent.putExtra("sms_body", msg);
    		context.startActivity(intent);
    	}
    }

	private static DisplayMetrics displayMetrics = null;
	private static String defaultStr = "";
	public static int[] getScreenSize(Activity activity){
		if (screenSize==null) {
			DisplayMetrics dm = new DisplayMetrics();    
			Display display = activity.getWindowManager().getDefaultDisplay();  
			display.getMetrics(dm);
			screenSize = new int[]{
					dm.widthPixels,dm.heightPixels
			};
		}
		AppLog.debug(TAG, "手机的宽度和高度:"+screenSize[0]+"*"+screenSize[1]);
		// The cached array itself is returned, so a caller that writes into it changes what every
		// later call sees.
		return screenSize;
	}

}
