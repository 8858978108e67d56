/*
 * Handles the result codes posted by MerchantDetailLoadThread on the detail screen. Message 1
 * fills the image and the name, time, card and detail text views from merchantDetail and the
 * activity's own fields; message 2 logs the failure and shows a no-data message. For a screen
 * whose whereFlag is COLLECT, both collect buttons are hidden before the switch runs. After the
 * switch, loading is cancelled and the loading dialog is dismissed if it exists.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 消息处理器.
 */
final class MerchantDetailHandler extends Handler {

    final EshopMerchanrDetailActivity activity;

    MerchantDetailHandler(EshopMerchanrDetailActivity eshopMerchanrDetailActivity) {
        activity = eshopMerchanrDetailActivity;
    }
    @Override
    public final void handleMessage(final Message msg) {

        if (activity.whereFlag.equals("COLLECT")) {
        	AppLog.info(activity.logTag, "whereFlag:"+activity.whereFlag);
            activity.addCollectView.setVisibility(View.GONE);
            activity.removeCollectView.setVisibility(View.GONE);
        }

        switch (msg.what) {
        case 1:
            activity.imageLoader.display(activity.currentActivity, activity.merchantDetail.getImageUrl(),
                    activity.merchantImage);
            activity.nameText.setText(activity.merchName.toString());
            activity.timeText.setText(activity.merchTime.toString());
            activity.cardText.setText(activity.cardType);

            // distanceText shows the detail's URL and typeText shows its fee. Each getter must
            // return non-null, because toString is called on every result.
            activity.addressText.setText(activity.merchantDetail.getAddress().toString());
            activity.phoneText.setText(activity.merchantDetail.getPhone().toString());
            activity.descText.setText(activity.merchantDetail.getRemark().toString());
            activity.typeText.setText(activity.merchantDetail.getFee().toString());
            activity.distanceText.setText(activity.merchantDetail.getUrl().toString());

            break;
        case 2:
            AppLog.debug(activity.logTag, ",加载失败。");
            DialogUtil.showMessage(activity.currentActivity, "查询不到数据。");
            break;
        default:
            break;
        }

        activity.cancelLoading();
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
