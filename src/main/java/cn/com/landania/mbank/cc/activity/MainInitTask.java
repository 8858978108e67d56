package cn.com.landania.mbank.cc.activity;

final class MainInitTask implements Runnable {
    final MBankMainView mainActivity;

    MainInitTask(MBankMainView mv) {
        mainActivity = mv;
    }

    /**
     * initData runs first. The UI completion step is then posted to initHandler.
     */
    @Override
    public final void run() {
        mainActivity.initData();
        mainActivity.initHandler.post(new MainInitDoneTask(this));
    }
}
