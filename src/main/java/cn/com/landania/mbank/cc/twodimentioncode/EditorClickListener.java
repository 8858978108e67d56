/*
 * Click handler that forwards to the editor activity's startEdit and holds no state except that
 * activity reference.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.view.View;

final class EditorClickListener implements View.OnClickListener {
    final EditorTwoCodeActivity activity;

    EditorClickListener(EditorTwoCodeActivity editorTDCActivity_) {
        this.activity = editorTDCActivity_;
    }

    public final void onClick(View v) {
        this.activity.startEdit();
    }
}
