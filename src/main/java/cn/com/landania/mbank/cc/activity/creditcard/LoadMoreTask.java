package cn.com.landania.mbank.cc.activity.creditcard;

/**
 * Button-triggered counterpart of LoadMoreRunnable. It runs on the handler's thread after the
 * delay.
 */
final class LoadMoreTask implements Runnable {
    final LoadMoreClickListener clickListener;

    LoadMoreTask(LoadMoreClickListener loadmoreclicklistener)
    {
        clickListener = loadmoreclicklistener;
    }
 
    public final void run()
    {
    	// The same steps as the scroll-triggered load, on the same screen.
    	new LoadMoreRunnable(clickListener.handler.activity).run();
    }

}
