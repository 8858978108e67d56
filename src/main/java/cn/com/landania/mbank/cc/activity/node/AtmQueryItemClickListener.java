/*
 * Handles a tap on a row of the node query list. It reads the node at that position from the
 * activity's resultList and shows an error dialog when its bank id is blank. Otherwise it copies
 * the node's fields into a Bundle and starts the screen registered for an implicit action, with no
 * animation. The activity's needsRefresh value sets the "area" flag ("true" only when it is 1),
 * and queryKind sets the boolean UnionPay flag.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

/**
 * Opens the detail page for the tapped node and passes its fields as string extras.
 */
final class AtmQueryItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Shared with the activity: resultList, needsRefresh, queryKind and logTag are all read from
	 * it at tap time.
	 */
	private final AtmQueryActivity	activity;
	
	AtmQueryItemClickListener(final AtmQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		// Logs the whole resultList on every tap.
		AppLog.d(this.activity.logTag, "在函数onItemClick中 list项目被点击，当前nodes是" + this.activity.resultList + "被点击的位置是" + position);
		// Positions at or beyond the list size are ignored.
		if (position < this.activity.resultList.size()) {
			/* 位置合法 */
			if (StringUtils.isBlank(this.activity.resultList.get(position).getBankId())) {
				/* 由于服务器返回的数值有问题造成的不合法处理 */
				DialogUtil.showMessage(this.activity.activityRef, "此网点位置信息错误!");
			} else {
				/* 机构号存在 */
				/* 生成intent携带数据到更下一个activiy，对于不同互斥状态要加以区分 */
				/* 从集合中取出数据封装到bundle中 */
				final Bundle bundle = new Bundle();
				// The intent names no class, so Android resolves it by the action set below;
				// startActivity throws ActivityNotFoundException if nothing matches.
				final Intent intent = new Intent();
				
				// Only non-blank bank ids reach this point, because blank ones take the dialog
				// branch above.
				bundle.putString("bankId", this.activity.resultList.get(position).getBankId());// 网点代号
				AppLog.d(this.activity.logTag, "机构号： ---" + this.activity.resultList.get(position).getBankId());
				// bankType is always sent as "1", whatever the list type.
				bundle.putString("bankType", "1");
				// The server's kind travels under bankAtmType, separate from the fixed bankType.
				bundle.putString("bankAtmType", this.activity.resultList.get(position).getAtmType());// 服务器提供的种类
				bundle.putString("bankTel", this.activity.resultList.get(position).getBankTel());// 服务电话
				bundle.putString("bankName", this.activity.resultList.get(position).getBankName());// 银行名称
				bundle.putString("bankAddress", this.activity.resultList.get(position).getAddress());// 地址
				bundle.putString("bankTime", this.activity.resultList.get(position).getTime());// 营业时间
				bundle.putString("bankDistance", this.activity.resultList.get(position).getDistance());// 距离选中位置的距离
				// The receiving screen must read this exact key name.
				bundle.putString("bankTraficRoute", this.activity.resultList.get(position).getTrafficRoute());
				// The coordinates stay strings, just as the node holds them.
				bundle.putString("posX", this.activity.resultList.get(position).getPosX());// 网点坐标经度
				bundle.putString("posY", this.activity.resultList.get(position).getPosY());
				bundle.putString("atmFunction", this.activity.resultList.get(position).getNote());// atm
				// 功能
				bundle.putString("area", this.activity.needsRefresh == 1 ? "true" : "false");// 按区域查询标示
				
				// isUnionPayAtm is true only when queryKind is 1.
				if (this.activity.queryKind == 1) {
					bundle.putBoolean("isUnionPayAtm", true);
				} else {
					bundle.putBoolean("isUnionPayAtm", false);
				}
				
				// The extras must be added before startActivity, because the intent is sent as it
				// stands at that call.
				intent.putExtras(bundle);
				intent.setAction("cn.com.landania.mbank.cc.action.node.message");// 进入网点信息界面
				AppLog.d(this.activity.logTag, "在函数onClick中准备跳转网点信息界面" + bundle.toString());
				this.activity.startActivity(intent);
				// Passing 0 and 0 switches screens without animation.
				this.activity.overridePendingTransition(0, 0);
			}
		}
	}
}
