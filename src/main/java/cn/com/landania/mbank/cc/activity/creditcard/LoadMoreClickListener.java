/*
 * Load-more button action. It swaps the footer to its progress bar and, after 500 ms on the
 * activity's main-thread handler, runs LoadMoreTask, which repeats the scroll-triggered load.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
    final ListHandler handler;

    LoadMoreClickListener(ListHandler listhandler)
    {
        handler = listhandler;
    }

    public final void onClick(View view)
    {
    	handler.activity.progressBar.setVisibility(0);
    	handler.activity.loadMoreButton.setVisibility(8);
		handler.activity.handler.postDelayed(new LoadMoreTask(this), 500L);
    }
}
