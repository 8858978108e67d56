package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class MainInitDoneTask implements Runnable {
    final MainInitTask task;

    MainInitDoneTask(MainInitTask mit) {
        task = mit;
    }

    /**
     * UI step after resetMenus: load the menu, swap the bottom panel for the main panel, then end
     * the loading view.
     */
    @Override
    public final void run() {
        task.mainActivity.loadMenu();
        task.mainActivity.bottomPanel.setVisibility(View.GONE);
        task.mainActivity.mainPanel.setVisibility(View.VISIBLE);

        task.mainActivity.cancelLoading();
    }
}
