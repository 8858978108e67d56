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

        // For COLLECT, both collect buttons are hidden whatever the message. whereFlag must not be
        // null here.
        if (activity.whereFlag.equals("COLLECT")) {
        	AppLog.info(activity.logTag, "whereFlag:"+activity.whereFlag);
            activity.collectButton.setVisibility(View.GONE);
            activity.cancelButton.setVisibility(View.GONE);
        }

        switch (msg.what) {
        case 1:
            // Message 1 needs merchantDetail, merchantName, address and every detail getter used
            // here to be non-null, since toString is called on each.
            activity.imageLoader.load(activity.hostActivity, activity.merchantDetail.getImageUrl(),
                    activity.imageView);
            activity.nameView.setText(activity.merchantName.toString());
            activity.addressView.setText(activity.address.toString());
            activity.typeView.setText(activity.type);

            activity.contactView.setText(activity.merchantDetail.getAddress().toString());
            activity.timeView.setText(activity.merchantDetail.getPhone().toString());
            activity.remarkView.setText(activity.merchantDetail.getRemark().toString());
            activity.feeView.setText(activity.merchantDetail.getFee().toString());
            activity.urlView.setText(activity.merchantDetail.getUrl().toString());

            break;
        case 2:
            AppLog.debug(activity.logTag, ",加载失败。");
            DialogUtil.showMessage(activity.hostActivity, "查询不到数据。");
            break;
        default:
            break;
        }

        // Runs for every message, so loading ends on success and failure alike. progressDialog may
        // be null.
        activity.dismissLoading();
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
