/*
 * Handles a row's apply button in the queue list. A user who is not logged in is sent to the
 * queue-list action with isFirst set to false, and nothing is submitted. A VIP service opens a
 * dialog of queue.accountNos, and PhoneNumberDialogListener submits after a choice. A normal
 * service builds the submit URL here and queues it on loadHandler as kind 2 with the same "url"
 * and "serviceName" keys. In both submit paths the loading indicator appears before the request is
 * queued.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.ServiceTypeInfo;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ReserveToQueueApplyListener implements View.OnClickListener {

	final QueueItemAdapter adapter;
	/**
	 * position is used only for logging; item supplies the service fields for the URL.
	 */
	final int position;
	final ServiceTypeInfo item;

	ReserveToQueueApplyListener(QueueItemAdapter container, int position, ServiceTypeInfo info) {
		this.adapter = container;
		this.position = position;
		this.item = info;
	}

	public final void onClick(View view) {
		AppLog.log(adapter.queue.tag, "点击第: " + this.position + "项");
		if (!this.adapter.queue.accountManager.isLoggedIn()) {
			this.adapter.queue.startActionIntent("cn.com.landania.mbank.cc.action.node.queryqueuelist", new Intent().putExtra("isFirst", false));
		} else if (this.item.isVip()) { // vip业务
			/**
			 * 展示号码的代码
			 */
			AppLog.log(adapter.queue.tag, "onClick cpt_func_ vip业务申请换号↓");
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.queue.context);
			// The dialog labels are copied into an array in accountNos order, and
			// PhoneNumberDialogListener relies on that order.
			String[] phoneNumberItems = new String[adapter.queue.accountNos.size()];
			for (int i = 0; i < adapter.queue.accountNos.size(); i++)
				phoneNumberItems[i] = (String) adapter.queue.accountNos.get(i);
			builder.setItems(phoneNumberItems, new PhoneNumberDialogListener(this));
			DialogUtil.show(builder);
		} else { // 普通业务
			AppLog.log(adapter.queue.tag, "onClick cpt_func_ 普通业务申请↓");
			String serviceName = "";
			try {
				serviceName = URLEncoder.encode(item.getServiceName(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				AppLog.log(adapter.queue.tag, "onClick cpt_func_ utf加密出错");
			}
			// Unlike the VIP path, this URL carries no card number or branch.
			String url = ServerUrls.resolveUrl("submitReserve2Queue")
					.replace("@bookId", adapter.queue.bookId)
					.replace("@orgId", adapter.queue.iorgId)
					.replace("@serviceName", serviceName)
					.replace("@strSign", item.getStrSign())
					.replace("@orgNum", adapter.queue.orgNum)
					.replace("@serviceId", item.getServiceId());
			AppLog.log(adapter.queue.tag, "onClick cpt_func_ 点击第" + this.position + "项.申请url:" + url);
			Message message = adapter.queue.loadHandler.obtainMessage();
			final Bundle bundle = new Bundle();
			bundle.putString("url", url);
			bundle.putString("serviceName", item.getServiceName());
			message.what = 2;
			message.setData(bundle);
			adapter.queue.showDefaultLoading();
			adapter.queue.loadHandler.sendMessage(message);
		}
	}
}
