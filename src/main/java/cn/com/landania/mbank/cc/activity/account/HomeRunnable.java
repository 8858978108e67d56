/*
 * Runnable that hands the stored MBankHome to MBankHome.checkUpdateDisclaimer.
 */
package cn.com.landania.mbank.cc.activity.account;

final class HomeRunnable implements Runnable {
	
	final MBankHome home;

	HomeRunnable(MBankHome home) {
		this.home = home;
	}

	@Override
	public final void run() {
		MBankHome.checkUpdateDisclaimer(this.home);
	}
}
