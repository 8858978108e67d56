/*
 * Updates the node list screen on the thread that created this handler, acting on codes 1 to 3.
 * Code 1 refreshes the adapter and shows the footer when more than one page exists. Code 2 handles
 * an empty parse and code 3 a failed request. Each of these codes ends by hiding the loading
 * indicator, and any other code is ignored.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;

final class NodeListUpdateHandler extends Handler {
    
    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    NodeListUpdateHandler(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // 数据加载成功
            activity.nodeAdapter.notifyDataSetChanged();
            int totalPageCount = activity.appState.getNodePageCount();
            AppLog.v(activity.tag, "totalPageCount： ---" + totalPageCount);
            // Case 1 only ever shows the footer; hiding it is left to cases 2 and 3.
            if (totalPageCount > 1 && (activity.footerLayout.getVisibility() == View.GONE)) {
                activity.footerLayout.setVisibility(View.VISIBLE);
            }
            activity.cancelLoading();
            break;
        case 2:
            // 数据加载失败
            activity.nodeAdapter.notifyDataSetChanged();
            // When the stored total equals the rows already held, the empty reply means paging ran
            // past the end. A visible footer is then hidden with a toast, and a total of zero with
            // zero rows shows the no-data dialog. Any mismatch hides the footer and shows the
            // no-data dialog.
            if (activity.appState.getNodeTotalCount() == activity.nodeList.size()) {
                // 所有数据已全部加载
                if (activity.footerLayout.getVisibility() == View.VISIBLE) {
                    activity.footerLayout.setVisibility(View.GONE);
                    Toast.makeText(NodeServiceActivity.instance, "数据已全部加载完!", Toast.LENGTH_SHORT).show();
                } else if (activity.nodeList.size() == 0 ) {
                    DialogUtil.showMessage(NodeServiceActivity.instance, "没有查询到数据!");
                }
            } else {
                activity.footerLayout.setVisibility(View.GONE);
                DialogUtil.showMessage(NodeServiceActivity.instance, "没有查询到数据!");
            }

            activity.cancelLoading();
            break;
        case 3:
            activity.nodeAdapter.notifyDataSetChanged();
            // Unlike case 2, the total comes from UserSession rather than appState, and an empty
            // list whose count matches shows no dialog.
            if (UserSession.getInstance().getNodeTotalCount() == activity.nodeList.size()) {
                // 所有数据已全部加载
                if (activity.footerLayout.getVisibility() == View.VISIBLE) {
                    activity.footerLayout.setVisibility(View.GONE);
                    Toast.makeText(NodeServiceActivity.instance, "数据已全部加载完!", Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.footerLayout.setVisibility(View.GONE);
                DialogUtil.showMessage(NodeServiceActivity.instance, "没有查询到数据!");
            }
            activity.cancelLoading();
            break;
        default:
            break;
        }
    }
    
    
}
