package cn.com.landania.mbank.cc;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part of the app's start for StartFlow and the tests (Robolectric starts Test + the
 * manifest's application class in its place): a phone has its external storage mounted before the
 * app's onCreate looks for it, where Robolectric leaves it unmounted.
 */
public class TestMobileBankApplication extends MobileBankApplication {
	@Override
	public void onCreate() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		super.onCreate();
	}
}
