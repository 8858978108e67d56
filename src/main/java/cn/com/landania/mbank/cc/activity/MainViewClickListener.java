/*
 * On every click, whatever view was clicked, opens the PhotoSourceDialog image-source chooser for
 * the main view.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

import cn.com.brinevik.mbank.support.PhotoSourceDialog;

/**
 * 更换图片
 */
final class MainViewClickListener implements View.OnClickListener {
	final MBankMainView view;

	MainViewClickListener(MBankMainView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		PhotoSourceDialog.showImageSourceDialog(this.view);
	}
}
