/*
 * Shows a grid of share targets chosen by the caller. onCreate reads a JSON "message" extra and
 * turns each sharePanelData element into a LabelValue of id and callback. buildShareItems then
 * maps each known id to a title and icon. The grid adapter gets the titles and icons, taps go to
 * ShareItemClickListener, and a tap on the empty area goes to ShareMenuFinishListener.
 * parseShareContent, extractShareUrl and openSuspensionWeb fill the share fields, pull a share URL
 * out of JSON, and open SuspensionWebActivity with a url extra.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.account.SuspensionWebActivity;
import cn.com.brinevik.mbank.model.LabelValue;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享选择菜单
 */
public class ShareMenuActivity extends YTActivity {

	/**
	 * Titles and icons stay index-aligned with each other and with sharePanelItems, so one grid
	 * position refers to the same entry in all three lists.
	 */
	private List shareTitles = new ArrayList();
	private List shareIcons = new ArrayList();

	/* 分享的内容 */
	// 标题
	String shareTitle = "";
	// 内容
	String shareText = "";
	// 缩略图
	String sharePictureUrl = "";
	// 链接
	String shareUrl = "";

	/** 分享显示的选项 */
	List sharePanelItems = new ArrayList();

	/**
	 * 菜单列表选择事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ShareItemClickListener(
			this);

    /***
     * 构建分享面板图标
     */
    private void buildShareItems() {
        // remove(i--) steps back after a removal, so the next pass checks the element that moved
        // into slot i. Example: ids SH001, SH999, SH006 end as two items, SH001 and SH006, with
        // two titles and two icons.
        for (int i = 0; i < sharePanelItems.size(); i++) {
            LabelValue eleItem = (LabelValue) sharePanelItems.get(i);
            String eleLabel = eleItem.getLabel();
            /*
            * SH001 微信好友 SH002 微信朋友圈 SH003 新浪微博 SH004 腾讯微博 SH005 QQ空间 SH006
            * 短信 SH007 复制链接
            */
            if (eleLabel.equals("SH001")) {
                shareTitles.add("微信好友");
                shareIcons.add(R.drawable.share_wx);
            } else if (eleLabel.equals("SH002")) {
                shareTitles.add("微信朋友圈");
                shareIcons.add(R.drawable.share_wxapp);
            } else if (eleLabel.equals("SH003")) {
                shareTitles.add("新浪微博");
                shareIcons.add(R.drawable.share_sina);
            } else if (eleLabel.equals("SH004")) {
                shareTitles.add("腾讯微博");
                shareIcons.add(R.drawable.share_tencent);
            } else if (eleLabel.equals("SH005")) {
                shareTitles.add("QQ空间");
                shareIcons.add(R.drawable.share_qqzone);
            } else if (eleLabel.equals("SH006")) {
                shareTitles.add("短信");
                shareIcons.add(R.drawable.share_message);
            } else if (eleLabel.equals("SH007")) {
                shareTitles.add("复制链接");
                shareIcons.add(R.drawable.share_copy);
            } else {
                // An unknown id gets no grid cell, so it leaves the list that taps index.
                sharePanelItems.remove(i--);
            }
        }
    }

	/**
	 * 解析分享内容
	 */
	void parseShareContent(String json) {
		// getString throws on a missing key, so fields read before it are set and later ones keep
		// their previous values. For example, JSON without pictureURL sets the title and text but
		// leaves the picture and link as "".
		try {
			JSONObject jsonObj = new JSONObject(json);
			shareTitle = jsonObj.getString("title");
			shareText = jsonObj.getString("text");
			sharePictureUrl = jsonObj.getString("pictureURL");
			shareUrl = jsonObj.getString("URL");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打开网页
	 */
	void openSuspensionWeb(String url) {
		Intent intent = new Intent(this, SuspensionWebActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Returns "" and shows a failure message when the key is absent or empty. Malformed JSON also
	 * returns "", but it throws before the message, so no dialog appears.
	 */
	final String extractShareUrl(String json) {
		String shareUrl = "";
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.has("shareUrl")) {
				shareUrl = jsonObj.getString("shareUrl");
			}

			if (TextUtils.isEmpty(shareUrl)) {
				DialogUtil.showMessage(context, "分享内容获取失败！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return shareUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.share_menu);

		/** 接收调用参数设置 */
		Bundle bundle = getIntent().getExtras();
		String message = "";
		// Without extras the message stays "", which skips the panel setup and leaves the grid
		// empty.
		if (bundle != null) {
			message = bundle.getString("message");
		}

		if (!ExtendedStringUtils.isEmpty(message)) {

			// 加入相关参数
			try {
				AppLog.e("share", message);

				// A parse error stops the loop, but elements added before it stay in the list and
				// still go through buildShareItems.
				JSONObject messageObj = new JSONObject(message);
				JSONArray panelArray = messageObj
						.getJSONArray("sharePanelData");

				for (int i = 0; i < panelArray.length(); i++) {
					JSONObject jObj = (JSONObject) panelArray.get(i);
					LabelValue element = new LabelValue();
					element.setLabel(jObj.getString("id"));
					element.setValue(jObj.getString("callback"));
					sharePanelItems.add(element);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			buildShareItems();
		}

		GridView gv = (GridView) findViewById(R.id.sharemenu);
		LinearLayout ll = (LinearLayout) findViewById(R.id.nullzone);

		// The adapter receives the same list objects that buildShareItems filled.
		ShareMenuAdapter adapter = new ShareMenuAdapter(this, this.shareTitles,
				shareIcons);

		/* 设定适配器 */
		gv.setAdapter(adapter);
		/* 界面元件常驻事件 */
		gv.setOnItemClickListener(this.itemClickListener);

		/** 无按钮区域单击响应方法 -- finish 菜单菜单区域 */
		ll.setOnClickListener(new ShareMenuFinishListener(this));
	}
}
