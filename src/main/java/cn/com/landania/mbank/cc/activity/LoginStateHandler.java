package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.activity.account.MBankHome;

final class LoginStateHandler extends Handler {

    final LoginController owner;

    LoginStateHandler(LoginController lc) {
        owner = lc;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // -1 ends the login (loading and side panel closed). 1 means logged in: refresh the state on supported screens, then
        // the right panel. 16 clears loginFlag and hides the notice.
        switch (msg.what) {
            case -1:
                owner.activity.handleLoginError();
                break;
            case 1:
                
                // Login state is refreshed only on these four screens. The right panel refreshes
                // on every screen.
                if(owner.activity instanceof MBankMainView || owner.activity instanceof MBankAccount || owner.activity instanceof MBankHome || owner.activity instanceof LoginActivity){
                    owner.activity.refreshView();
                }
                owner.rightFragment.refreshLoginState();
                break;
            case 16:
                LoginController.loginFlag = false;
                owner.noticeLayout.setVisibility(View.GONE); 
                break;
        }
    }
}
