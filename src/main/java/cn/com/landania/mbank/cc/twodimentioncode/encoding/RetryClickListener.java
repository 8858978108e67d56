package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	final CaptureActivity activity;
	
	RetryClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog counter is reset first, so the next rejected code warns again. The delayed
	 * message is skipped when captureHandler is null.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 重新扫描
		this.activity.dialogCount = 0;
		// 延迟4秒发送消息
		if (this.activity.captureHandler != null) {
			this.activity.captureHandler.sendEmptyMessageDelayed(
					2131165221, 4000L);
		}
	}

}
