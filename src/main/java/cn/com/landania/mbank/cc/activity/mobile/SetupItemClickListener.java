/*
 * Handles taps on the personal settings list: marks the row, maps its position to a settings page
 * key, and opens the account screen for that page when logged in, or the login flow when not.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.brinevik.mbank.model.UserSession;

/**
 * 我的-系统设置事件监听
 */
final class SetupItemClickListener implements AdapterView.OnItemClickListener {

    final IndividualSetupActivity activity;

    SetupItemClickListener(IndividualSetupActivity individualsetupactivity) {
        activity = individualsetupactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {

        String loadUrl = null;
        activity.adapter.setSelected(i);
        activity.adapter.notifyDataSetChanged();
        // Positions 0 to 3 map to page keys; position 2 uses Setting_index_4, not Setting_index_3.
        switch (i) {

            case 0:
                loadUrl = "Setting_index_1";
                break;
            case 1:
                loadUrl = "Setting_index_2";
                break;
            case 2:
                loadUrl = "Setting_index_4";
                break;
            case 3:// 退出登录
                loadUrl = "SettingLogoutSign";
                break;
            // Any other position keeps a null page key, which is still sent to the account screen
            // when logged in.
            default:
                break;

        }
        // The row is marked selected before this check, so a logged-out tap still changes the
        // highlight.
        if (UserSession.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("action_url", loadUrl);
            bundle.putString("load_url", loadUrl);
            activity.resultIntent.putExtras(bundle);
            activity.resultIntent.setAction("cn.com.landania.mbank.cc.action.account");
            activity.context.startActivity(activity.resultIntent);
            activity.overridePendingTransition(0, 0);
        } else {
            activity.gotoLogin();
        }

    }
}
