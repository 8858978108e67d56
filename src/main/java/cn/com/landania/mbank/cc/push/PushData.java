/*
 * Push message payload that parse builds from compact JSON and that is carried between components
 * as a Parcelable, with PushDataCreator rebuilding it. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package cn.com.landania.mbank.cc.push;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.home.ActionBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PushData extends ActionBean implements Parcelable {

	public boolean enabled = false;
	public String extra;

	public PushData() {
		super();
	}	
	
	public PushData(Parcel in) {
		super();
		type = in.readString();
		url = in.readString();
		urlParam = in.readString();
		paramList = in.readString();
		
		needLogin = in.readInt() == 1;
		
		image = in.readString();
		openInTab = in.readInt() == 1;
		
		title = in.readString();
		
		needRequest = in.readInt() == 1;
		requestUrl = in.readString();
		requestParam = in.readString();
		alertText = in.readString();
	}
	
	/**
	 * Each short key maps to one field ("t" to type, "u" to url, "tt" to title, "a" to alertText,
	 * "p" to extra), and absent keys keep the defaults. Integer flags count as true only when
	 * equal to 1, so {"il":2} sets needLogin to false.
	 */
	public static PushData parse(String jsonStr) {
		JSONObject jo;
		try {
			jo = new JSONObject(jsonStr);

			PushData jd = new PushData();
			
			if (jo.has("t")) {
				jd.type = jo.optString("t");
			}
			
			if (jo.has("u")) {
				jd.url = jo.optString("u");
			}
			
			if (jo.has("urlParam")) {
				jd.urlParam = jo.optString("urlParam");
			}
			
			if (jo.has("paramList")) {
				jd.paramList = jo.optString("paramList");
			}

			if (jo.has("il")) {
				jd.needLogin = jo.optInt("il") == 1;
			}

			if (jo.has("msgImage")) {
				jd.image = jo.optString("msgImage");
			}

			if (jo.has("it")) {
				jd.openInTab = jo.optInt("it") == 1;
			}

			if (jo.has("tt")) {
				jd.title = jo.optString("tt");
			}
			
			if (jo.has("needReq")) {
				jd.needRequest = jo.optInt("needReq") == 1;
			}

			if (jo.has("reqUrl")) {
				jd.requestUrl = jo.optString("reqUrl");
			}
			
			if (jo.has("reqParam")) {
				jd.requestParam = jo.optString("reqParam");
			}
			
			if (jo.has("a")) {
				jd.alertText = jo.optString("a");
			}
			
			if (jo.has("p")) {
				jd.extra = jo.optString("p");
			}
			
			return jd;
		} catch (JSONException e) {
			AppLog.log("JumpData", e.getMessage(), e);
		} catch (Exception e) {
			AppLog.log("JumpData", e.getMessage(), e);
		}
		return null;
	}

	public static final Parcelable.Creator CREATOR = new PushDataCreator();
	
	@Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel parcel, int paramInt){
		parcel.writeString(type);
		parcel.writeString(url);
		parcel.writeString(urlParam);
		parcel.writeString(paramList);

		parcel.writeInt(needLogin ? 1 : 0);

		parcel.writeString(image);
		parcel.writeInt(openInTab ? 1 : 0);
		
		parcel.writeString(title);
		
		parcel.writeInt(needRequest ? 1 : 0);
		parcel.writeString(requestUrl);
		parcel.writeString(requestParam);
		parcel.writeString(alertText);
	}

}
