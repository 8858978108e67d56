/*
 * Asks the user to confirm deleting the saved code image; the positive button goes on to
 * DeleteOkListener and the negative one to CancelDeleteListener, both holding this listener to
 * reach the editor activity.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.app.AlertDialog;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class DeleteClickListener implements View.OnClickListener {
    final EditorTwoCodeActivity activity;

    DeleteClickListener(EditorTwoCodeActivity editorTDCActivity_) {
        this.activity = editorTDCActivity_;
    }

    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.currentActivity);
        builder.setTitle("提示");
        builder.setMessage("您确定要删除该二维码图片吗？");
        builder.setPositiveButton("确定", new DeleteOkListener(this));
        builder.setNegativeButton("取消", new CancelDeleteListener(this));
        DialogUtil.showDialog(builder);
    }
}
