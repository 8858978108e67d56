/*
 * Background thread that reaches the editor activity through DeleteOkListener and
 * DeleteClickListener and calls deleteCode.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

final class DeleteThread extends Thread {
    final DeleteOkListener parent;

    DeleteThread(DeleteOkListener containerIn) {
        this.parent = containerIn;
    }

    public final void run() {
        this.parent.parent.activity.deleteCode();
    }
}
