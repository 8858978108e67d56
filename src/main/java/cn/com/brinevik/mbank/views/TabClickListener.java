/*
 * Handles taps on the bottom tab icons. It maps the tapped icon to a tab number from 1 to 4 and
 * clears the session return URL. It starts that tab's activity when the tab differs from the
 * current one, or when the host is one of the listed tab activities. It then records the tab in
 * UserSession, reading the current tab and host activity from the owning BottomMenuView.
 */
package cn.com.brinevik.mbank.views;

import android.content.Intent;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.MoreServiceActivity;
import cn.com.landania.mbank.cc.activity.electiaccout.DirectSellingBankActivity;
import cn.com.landania.mbank.cc.activity.mobile.GridViewItemActivity;
import cn.com.brinevik.mbank.model.UserSession;

final class TabClickListener implements View.OnClickListener {

    final BottomMenuView owner;

    TabClickListener(BottomMenuView bottommenuview) {
        owner = bottommenuview;
    }

    @Override
    public void onClick(View v) {
        int currentPosition = -1;
        AppLog.info(owner.logTag, "currentPosition:" + currentPosition);
        switch (v.getId()) {
        case R.id.iconOne:
            currentPosition = 1;
            break;
        case R.id.iconTwo:
            currentPosition = 2;
            break;
        case R.id.iconThree:
            currentPosition = 3;
            break;
        case R.id.iconFour:
            currentPosition = 4;
            break;
        default:
            // Any other view gives -1. This starts no activity but is still stored as the selected
            // tab.
            currentPosition = -1;
            break;

        }
        UserSession.getInstance().setReturnUrl(null);
        // 切换到其他tab，或当前页面为首页、常用服务管理、更多运营时才跳转
        if (currentPosition != owner.position
                || owner.activity instanceof DirectSellingBankActivity
                || owner.activity instanceof MBankMainView
                || owner.activity instanceof GridViewItemActivity
                || owner.activity instanceof MoreServiceActivity) {
            switch (currentPosition) {
            case 1:
                owner.activity.startActivity(new Intent(owner.activity, MBankMainView.class));
                break;
            case 2:
                owner.activity.startActivity(new Intent(owner.activity, GridViewItemActivity.class));
                break;
            case 3:
                owner.activity.startActivity(new Intent(owner.activity, DirectSellingBankActivity.class));
                break;
            case 4:
                owner.activity.startActivity(new Intent(owner.activity, MoreServiceActivity.class));
                break;
            default:
                break;
            }
        }
        UserSession.getInstance().setSelectedTab(currentPosition);
    }

}
