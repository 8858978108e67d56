/*
 * Handles a tap in the share menu: the row's label text chooses the action, and the LabelValue at
 * the same position in sharePanelItems supplies the data. Labels are tested with contains in a
 * fixed order, so the first match wins and an unmatched label does nothing. Every path ends by
 * finishing the menu.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.share.ShareManager;
import cn.com.brinevik.mbank.model.LabelValue;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareMenuActivity activity;

	ShareItemClickListener(ShareMenuActivity paramShareMenuActivity) {
		this.activity = paramShareMenuActivity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View paramView,
			int position, long paramLong) {
		String shareContent = ((TextView) paramView
				.findViewById(R.id.btn_list_item)).getText().toString();
		ShareManager shareManager = new ShareManager(this.activity, this.activity);

		String url2Open = ((LabelValue) this.activity.sharePanelItems
				.get(position)).getValue();

		// The shareManager branches, SMS and copy-link first call parseShareContent on the value.
		// Only then do they read shareTitle, shareText, shareUrl or sharePictureUrl from the
		// activity.
		if (shareContent.contains("微信朋友圈")) {
			this.activity.parseShareContent(url2Open);
			shareManager.shareToTimeline(this.activity.sharePictureUrl,
					this.activity.shareTitle, this.activity.shareText,this.activity.shareUrl);
		} else if (shareContent.contains("微信好友")) {
			this.activity.parseShareContent(url2Open);
			shareManager.shareToSession(this.activity.sharePictureUrl,
					this.activity.shareTitle,  this.activity.shareText,this.activity.shareUrl);
		} else if (shareContent.contains("新浪微博")) {
			// This branch and the one for "QQ空间" take a URL from the value via extractShareUrl and
			// show it with openSuspensionWeb rather than shareManager.
			url2Open = this.activity.extractShareUrl(url2Open);
			this.activity.openSuspensionWeb(url2Open);
		} else if (shareContent.contains("腾讯微博")) {
			Uri uri = Uri.parse(this.activity.extractShareUrl(url2Open));
			Intent intent = new Intent("android.intent.action.VIEW",
					uri);
			// If no app handles the VIEW intent, the exception is swallowed and the menu still
			// closes.
			try {
				this.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no handler for this link; just close the menu
			}
		} else if (shareContent.contains("QQ空间")) {
			url2Open = this.activity.extractShareUrl(url2Open);
			this.activity.openSuspensionWeb(url2Open);
		} else if (shareContent.contains("短信")) {
			this.activity.parseShareContent(url2Open);
			shareManager.sendSms(this.activity.shareTitle
					+ this.activity.shareUrl);
		} else if (shareContent.contains("复制链接")) {
			// The clipboard receives shareTitle followed directly by shareUrl, the same text the
			// SMS branch sends, and a short toast confirms it.
			this.activity.parseShareContent(url2Open);
			((ClipboardManager) this.activity
					.getSystemService("clipboard"))
					.setText(this.activity.shareTitle
							+ this.activity.shareUrl);
			Toast.makeText(this.activity.context, "已复制到粘贴板",Toast.LENGTH_SHORT).show();
		}
		this.activity.finish();
	}
}
