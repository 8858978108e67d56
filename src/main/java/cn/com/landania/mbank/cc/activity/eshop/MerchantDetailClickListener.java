/*
 * Dispatches clicks on the merchant detail screen by view id. Back finishes the activity, the
 * phone row opens a call dialog, the collect and remove-collect buttons update the saved
 * favourites, and the address row opens the map screen. Favourites live in collectPrefs under the
 * key shareMerchan as merchant ids joined by "-". The remove branch rewrites that string and swaps
 * the buttons back only when the commit succeeds; any other id falls through to default and does
 * nothing.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

/**
 * 界面上点击事件.
 */
final class MerchantDetailClickListener implements View.OnClickListener{
    final EshopMerchanrDetailActivity activity;

    MerchantDetailClickListener(EshopMerchanrDetailActivity eshopMerchanrDetailActivity) {
        activity = eshopMerchanrDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
                switch (view.getId()) {
                case R.id.eshop_merchant_details_back:
                    activity.currentActivity.finish();
                    break;
                case R.id.eshop_merchant_details_second_layout:
                    String phoneNumber = activity.merchantDetail.getPhone();
                    activity.showCallDialog(phoneNumber);
                    break;
                case R.id.eshop_merchant_details_add_collect:
                    activity.addToCollection();
                    if (activity.alreadyCollected) {
                        activity.sendCollect();
                    } else {
                        activity.addCollectView.setVisibility(View.GONE);
                        activity.removeCollectView.setVisibility(View.VISIBLE);
                    }
                   break;
                case R.id.eshop_merchant_details_remove_collect:

                    // A missing key yields the string "first", which the split below keeps as a
                    // single element unless it equals merchId.
                    activity.savedMerchantIds = activity.collectPrefs.getString("shareMerchan" , "first");
                    AppLog.info(activity.logTag, "删除前的merchanId："+activity.savedMerchantIds.toString());

                    // Rebuilds the string without merchantId. The first kept element is appended
                    // with no separator, and every later one is preceded by "-".
                    String [] str  = activity.savedMerchantIds.toString().split("-");
                    StringBuffer sb  = new StringBuffer();

                    // Example: the saved value "12-34-56" with merchId "34" splits into [12, 34,
                    // 56]. 12 is appended as it is, 34 is skipped and 56 gets a "-" prefix, giving
                    // "12-56". If every element matches, the stored value becomes empty.
                    for(int i =0;i<str.length;i++){
                        if(!(activity.merchId).equals(str[i])){
                            if(sb.length() == 0){
                                sb.append(str[i]);
                            }else
                                sb.append("-"+str[i]);
                        }
                    }

                    AppLog.info(activity.logTag, "删除后的merchanId："+sb.toString());

                    final SharedPreferences.Editor editor2 = activity.collectPrefs.edit();

                    editor2.putString("shareMerchan",sb.toString());
                    // commit writes synchronously and reports success; when it returns false, the
                    // buttons keep showing the remove state.
                    Boolean returnValue2 = editor2.commit();
                    if (returnValue2) {
                        activity.addCollectView.setVisibility(View.VISIBLE);
                        activity.removeCollectView.setVisibility(View.GONE);
                    }
                    break;
                case R.id.eshop_merchant_details_first_layout:
                    AppLog.debug(activity.logTag, "ATM机地图 ......1...");
                    Intent intent = new Intent();
                    intent.setAction("cn.com.landania.mbank.cc.action.webmap.activity");


                    // Both coordinates start at 0 and keep that value if parsing fails. If
                    // longitude parses but latitude does not, longitude keeps its parsed value and
                    // latitude stays 0.
                    double longitude, latitude;
                    longitude = 0;
                    latitude = 0;
                    try {

                        longitude = Double.parseDouble(activity.merchantDetail.getLongitude());
                        latitude = Double.parseDouble(activity.merchantDetail.getLatitude());

                    } catch (NumberFormatException nfe) {
                    }

                    // typeId selects the map icon file. A null typeId becomes "0", and the
                    // COLLECT, QUERY and findAll flags force "00". So a typeId of "3" gives
                    // eshop3.png, while a merchant opened from the collection gives eshop00.png.
                    if(activity.typeId==null){
                    	activity.typeId="0";
                    }
                   if ("COLLECT".equals(activity.whereFlag)
             			   ||"QUERY".equals(activity.whereFlag)
             			   ||"findAll".equals(activity.whereFlag) ) {
             		  activity.typeId="00";
             	   }
                   String iconFilename="eshop"+activity.typeId+".png";

                    String merchantName = activity.merchName;
                    // 地址
                    String address = activity.merchantDetail.getAddress();
                    // 电话
                   final String phone1 ="";
                    // 距离
                    String distance = "20000";
                    // 网点
                    final String place = "地图信息";
                    // The name, address and coordinates come from the loaded detail. The phone is
                    // passed as an empty string, distance and place are fixed strings, and the
                    // last argument is the literal isEshop.
                    activity.openMapWithParams(intent, iconFilename, latitude, longitude, merchantName,
                            phone1, address, distance, place, "isEshop");
                    break;
				default:
					break;
                }
    }
}
