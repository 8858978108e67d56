package cn.com.landania.mbank.cc.activity;

final class MainInitTask implements Runnable {
    final MBankMainView mainActivity;

    MainInitTask(MBankMainView mv) {
        mainActivity = mv;
    }

    /**
     * resetMenus runs first. The UI completion step is then posted to handler.
     */
    @Override
    public final void run() {
        mainActivity.resetMenus();
        mainActivity.handler.post(new MainInitDoneTask(this));
    }
}
