/*
 * Opens the detail screen for a tapped node. The row's fields are copied into a Bundle of strings
 * and sent with the node message action. A row with a blank bankId shows an error dialog instead,
 * and a position at or past the end of nodeList is ignored.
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
 * 改类为事件类
 */
final class NodeItemClickListener implements 
AdapterView.OnItemClickListener {
    
    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    NodeItemClickListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond nodeList are dropped rather than indexed, since indexing them would
        // throw IndexOutOfBoundsException.
        if (position < activity.nodeList.size()) {
            // A bankId that is null, empty or whitespace, as judged by StringUtils.isBlank, blocks
            // navigation.
            if (StringUtils.isBlank(activity.nodeList.get(position).getBankId())) {
                DialogUtil.showMessage(NodeServiceActivity.instance, "此网点位置信息错误!");
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("bankId", activity.nodeList.get(position).getBankId());
                AppLog.v(activity.tag, "机构号： ---" + activity.nodeList.get(position).getBankId());
                bundle.putString("bankType", activity.nodeList.get(position).getBankType());
                AppLog.v(activity.tag, "网点类型：---" + activity.nodeList.get(position).getBankType());
                bundle.putString("bankAtmType", activity.nodeList.get(position).getAtmType());
                bundle.putString("bankTel", activity.nodeList.get(position).getBankTel());
                bundle.putString("bankName", activity.nodeList.get(position).getBankName());
                bundle.putString("bankAddress", activity.nodeList.get(position).getAddress());
                bundle.putString("bankTime", activity.nodeList.get(position).getTime());
                bundle.putString("bankDistance", activity.nodeList.get(position).getDistance());
                // The key bankTraficRoute is spelled as it stands, and the receiving screen must
                // read that exact key.
                bundle.putString("bankTraficRoute", activity.nodeList.get(position).getTrafficRoute());
                bundle.putString("posX", activity.nodeList.get(position).getPosX());
                bundle.putString("posY", activity.nodeList.get(position).getPosY());
                // Gives the string true only when searchMode is 1, the area query. Any other
                // value, including null, gives false.
                bundle.putString("area", "1".equals(activity.searchMode) ? "true" : "false");
                bundle.putString("atmFunction", activity.nodeList.get(position).getNote());
                intent.putExtras(bundle);
                intent.setAction("cn.com.landania.mbank.cc.action.node.message");
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        }
        
    }
    
    
}
