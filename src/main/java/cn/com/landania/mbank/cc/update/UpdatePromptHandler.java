/*
 * Turns the network check result into user feedback. With a network, message 0 shows either an
 * up-to-date notice or a confirm dialog for updating, based on the session's update status.
 * Message 1 shows a connection error.
 */
package cn.com.landania.mbank.cc.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.brinevik.mbank.support.DialogUtil;

final class UpdatePromptHandler extends Handler{
	final UpdatePrompt outer;
	
    UpdatePromptHandler(UpdatePrompt updatePrompt) {
	this.outer = updatePrompt;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        	case 0:
            	String updateStatus = outer.versionInfo.getUpdateStatus();
            	AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.outer.activity);
            	alertBuilder.setCancelable(false);
    			// Status "1" means no update is needed; any other value asks the user to confirm
    			// updating.
    			if (updateStatus.equals("1")) {
    			    DialogUtil.showMessage((Context) outer.activity, "当前客户端是最新版本！");
    			} else {
    				//更新
    				alertBuilder.setMessage("您确定更新当前版本？");
    				alertBuilder.setPositiveButton("确定",
    						new UpdateConfirmListener(this.outer, this.outer.activity));
    				alertBuilder.setNegativeButton("取消", new UpdateCancelListener(this.outer));
    				DialogUtil.showDialog(alertBuilder);
    			}
    			break;
        	case 1:
        		DialogUtil.showMessage((Context) this.outer.activity, "无法链接互联网，请检查您的网络设置！");
        		break;
        }
        // Runs after every message, including unknown codes, so the loading shown by checkUpdate
        // is always hidden.
        outer.activity.cancelLoading();
    }
}
