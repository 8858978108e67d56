/*
 * Rebuilds the title bar of the held SysClientJsImpl from the JSON text given at construction: it
 * shows and empties titleBarLayout, adds a fresh TitleBarView, then sets the title and the left
 * and right buttons. Each button's "exist" flag picks either a back listener built on this
 * runnable or a WebViewClickListener that runs the button's "func". Any failure is printed and
 * stops the update where it occurred.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.ui.WebViewClickListener;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.json.JSONObject;

/**
 *  匿名内部类 Runnable，更新标题栏
 */

class UpdateTitleBarRunnable implements Runnable {
	/**
	 * Both start false and are only ever set to true in run, from the left button's "name" and
	 * "to" values, before TitleBarBackListener is built with this runnable.
	 */
	boolean isMarketGoBack;
	boolean toHome;

 	UpdateTitleBarRunnable(SysClientJsImpl jsImpl, String s) {
    	outer = jsImpl;
    	titleBarstr = s;
    }

    public void run() {
    	try {
			AppLog.log(outer.tag, "updatetitle:" + titleBarstr);
			// 修改顶部标题
			JSONObject json = new JSONObject(titleBarstr);

			outer.titleBarLayout.setVisibility(View.VISIBLE);
			// 取消layout中所有的view
			outer.titleBarLayout.removeAllViewsInLayout();
			// 向布局中添加titlebarview，并且替换
			outer.titleBarView = new TitleBarView(outer.ctx);
			outer.titleBarLayout.addView(outer.titleBarView.inflateLayout());

			// getString throws when "title" is missing, which leaves the new bar in the layout
			// with no title or buttons set.
			outer.titleBarView.setTitle(json.getString("title"));
			if (!json.has("leftButton")) {
				outer.titleBarView.setLeftText(null);
			} else {
				JSONObject leftbutton = json.getJSONObject("leftButton");
				// getBoolean throws when "exist" is absent, so a left button object must carry it.
				if (!leftbutton.getBoolean("exist")) {
					if (leftbutton.has("name") && "webViewGoBack".equals(leftbutton.getString("name"))) {
						isMarketGoBack = true;
					}
					if (leftbutton.has("to") && "home".equals(leftbutton.getString("to"))) {
						toHome = true;
					}

					outer.titleBarView.setLeftClickListener(new TitleBarBackListener(this));
					if (leftbutton.has("hasback") && !leftbutton.getBoolean("hasback")) {
						// 设置是否显示返回按钮
						outer.titleBarView.setLeftText(null);
					} else {
						outer.titleBarView.setBackgroundResource(R.drawable.btn_bg_back_selector);
						outer.titleBarView.setLeftButtonStyle("");
					}
					// optString yields "" for a missing key, so the back listener set above is
					// replaced only for this exact text.
					if("clearSearchInputGoBack()".equals(leftbutton.optString("func"))){
						// 回调服务器方法后返回上一层
						outer.titleBarView.setLeftClickListener(new ClearSearchBackListener(this));
					}
				} else {
					String func = "";
					if (leftbutton.has("func")) {
						func = leftbutton.getString("func");
					}
					outer.titleBarView.setLeftClickListener(new WebViewClickListener(outer.webView, outer.ctx, func));
					outer.titleBarView.setBackgroundResource(R.drawable.btn_bg_back_selector);
					outer.titleBarView.setLeftButtonStyle("");
				}
			}
			if (!json.has("rightButton")) {
				// do nothing
			} else {
				JSONObject rightbutton = json.getJSONObject("rightButton");
				// With "exist" false and an "imgType", the lottery icon appears only for type "1",
				// yet the click listener is set for any type.
				if (!json.getJSONObject("rightButton").getBoolean("exist") && rightbutton.has("imgType")) { // 显示图片
					if (rightbutton.getString("imgType").equals("1")) {
						outer.titleBarView.setRightButton(R.drawable.icon_lottery, null);
					}
					String func = "";
					if (rightbutton.has("func")) {
						func = rightbutton.getString("func");
					}
					outer.titleBarView.setRightClickListener(new WebViewClickListener(outer.webView, outer.ctx, func, "imgType"));
				} else if (json.getJSONObject("rightButton").getBoolean("exist")) {
					// Unlike the left button, an existing right button must supply both "func" and
					// "name", or getString throws.
					String func = json.getJSONObject("rightButton").getString("func");
					outer.titleBarView.setRightClickListener(new WebViewClickListener(outer.webView, outer.ctx, func));
					outer.titleBarView.setRightText(rightbutton.getString("name"));
				} else {
					outer.titleBarView.setRightText(null);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    final SysClientJsImpl outer;
    private final String titleBarstr;

}
