/*
 * Run 500 ms after the list screen is created, it starts a new ListLoadThread for the first-page
 * fetch.
 */
package cn.com.landania.mbank.cc.activity.notice;

final class ListLoadStarter
  implements Runnable
{

	final BankNoticeListView activity;
	ListLoadStarter(BankNoticeListView activty) {
		this.activity = activty;
	}

	@Override
	public final void run()
	{
		new ListLoadThread(this.activity).start();
	}
}
