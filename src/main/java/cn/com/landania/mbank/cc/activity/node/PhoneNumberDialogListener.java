/*
 * Handles the choice of an account from the VIP number dialog built by
 * ReserveToQueueApplyListener. It reads the chosen account, builds the VIP submit URL and hands it
 * to the queue's load handler as message kind 2, showing the loading indicator first. The kind and
 * the "url" and "serviceName" keys match what QueueServiceHandler's case 2 reads.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.ServiceTypeInfo;
import cn.com.brinevik.mbank.model.AccountInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 号码列表选项点击
 */
final class PhoneNumberDialogListener implements DialogInterface.OnClickListener {

	final ReserveToQueueApplyListener parentListener;

	PhoneNumberDialogListener(ReserveToQueueApplyListener parentListener) {
		this.parentListener = parentListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		AppLog.log(parentListener.adapter.queue.tag, "onClick cpt_func_ 号码列表点击的第:" + which + "项.");
		// The dialog lists queue.accountNos, but the chosen position indexes
		// ServiceTypeInfo.getServiceList(), so both lists must hold the same accounts in the same
		// order.
		AccountInfo info = (AccountInfo) ServiceTypeInfo.getServiceList().get(which);
		AppLog.log(parentListener.adapter.queue.tag, "onClick cpt_func_ info中取出来的accountOpenSbrch是:" + info.acctOpenSbrch);
		String serviceName = "";
		try {
			// If encoding fails, serviceName stays empty and the @serviceName placeholder is
			// filled with empty text.
			serviceName = URLEncoder.encode(parentListener.item.getServiceName(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			AppLog.log(parentListener.adapter.queue.tag, "onClick cpt_func_ utf加密出错");
		}
		// Unlike the normal submit, this adds @cardNum and @custBank from the chosen account.
		String url = ServerUrls.resolveUrl("submitReserve2QueueVip")
				.replace("@bookId", parentListener.adapter.queue.bookId)
				.replace("@orgId", parentListener.adapter.queue.iorgId)
				.replace("@serviceName", serviceName)
				.replace("@strSign", parentListener.item.getStrSign())
				.replace("@serviceId", parentListener.item.getServiceId())
				.replace("@cardNum", info.acctNo)
				.replace("@orgNum", parentListener.adapter.queue.orgNum)
				.replace("@custBank", info.acctOpenSbrch);
		AppLog.log(parentListener.adapter.queue.tag, "onClick cpt_func_ 申请vip点击号码后传递的url是:" + url);
		Message message = parentListener.adapter.queue.loadHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		// The unencoded service name travels with the request so the submit result can show it.
		bundle.putString("serviceName", parentListener.item.getServiceName());
		message.what = 2;
		message.setData(bundle);
		// The loading indicator is shown before the request is queued, and the result side of the
		// load handler is left to clear it.
		parentListener.adapter.queue.showDefaultLoading();
		parentListener.adapter.queue.loadHandler.sendMessage(message);
	}

}
