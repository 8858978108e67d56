package cn.com.landania.mbank.cc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.addmenu.MenuDbHelper;
import cn.com.landania.mbank.cc.db.DbManager;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.landania.mbank.cc.prefs.Preferences;
import stub.server.BankStubServer;

/**
 * The app's start as a user meets it, for the start command (StartApp) and the start tests: the
 * developer build (ConfigConstants.skipLogin) with its settings ("runtimeEnvironment": test
 * environment, webRoot and cmnetRoot) pointed at the stand-in server, the manifest's launcher
 * activity, the splash and the screen it opens, a PNG of each screen in target/screens/.
 */
public final class StartFlow {
	/** Environment 2 of the developer settings (a test environment: not production). */
	public static final int TEST_ENVIRONMENT = 2;

	private static int shotCount = 0;

	private StartFlow() {
	}

	/** The developer build's settings as SettingActivity saves them, pointed at the stand-in. */
	public static void pointAt(BankStubServer server) {
		ConfigConstants.skipLogin = true;
		ConfigConstants.isProduction = true;
		app().getSharedPreferences("runtimeEnvironment", Context.MODE_PRIVATE).edit()
				.putInt("runtimeEnvironmentId", TEST_ENVIRONMENT).putBoolean("isPrintLog", true)
				.putString("webRoot", server.ccRoot()).putString("cmnetRoot", server.netRoot()).commit();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * A new process for the next start: the app's singletons and caches are dropped (files and
	 * preferences stay), as they would be when the process ends.
	 */
	public static void newProcess() throws Exception {
		clear(DbManager.class, "instance");
		clear(Preferences.class, "instance");
		clear(MenuDbHelper.class, "instance");
		Field cache = MenuDbHandler.class.getDeclaredField("cache");
		cache.setAccessible(true);
		((List<?>) cache.get(null)).clear();
		Field enabled = MenuDbHandler.class.getDeclaredField("cacheEnabled");
		enabled.setAccessible(true);
		enabled.set(null, true);
		AppConfig.sslEnabled = false;
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** The activity class the manifest declares for MAIN/LAUNCHER. */
	public static Class<? extends Activity> launcherClass() throws ClassNotFoundException {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app().getPackageName());
		List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(launch, 0);
		if (found.isEmpty()) {
			throw new IllegalStateException("the manifest declares no launcher activity");
		}
		return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
	}

	/** The activity class an intent of the app reaches (by its component or the action the manifest declares). */
	public static Class<? extends Activity> target(Intent intent) throws ClassNotFoundException {
		if (intent.getComponent() != null) {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		}
		ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
		if (info == null) {
			throw new IllegalStateException("no activity declared for " + intent);
		}
		return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
	}

	/** Starts the activity an intent of the app names, as the system would. */
	public static Activity open(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(target(intent), intent).setup().get();
	}

	/** Runs the main looper for the given time of the app's clock (timers, delayed messages). */
	public static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	/**
	 * Lets the app's own threads and the main looper work until the condition holds (at most
	 * timeoutMillis of real time); false when it never did.
	 */
	public static boolean waitFor(Condition condition, long timeoutMillis) throws Exception {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			run(100);
			if (condition.holds()) {
				return true;
			}
			Thread.sleep(20);
		}
		run(100);
		return condition.holds();
	}

	/** The next activity the app started, or null. */
	public static Intent nextStarted() {
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Waits for the next activity the app starts (at most timeoutMillis). */
	public static Intent waitForStart(long timeoutMillis) throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(() -> (found[0] = nextStarted()) != null, timeoutMillis);
		return found[0];
	}

	/** Waits for a started activity of the given class, skipping others (services' screens, ...). */
	public static Intent waitForStartOf(final Class<?> type, long timeoutMillis) throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(() -> {
			Intent next;
			while ((next = nextStarted()) != null) {
				if (target(next) == type) {
					found[0] = next;
					return true;
				}
			}
			return false;
		}, timeoutMillis);
		return found[0];
	}

	/** True once the activity shows a layout of its own. */
	public static boolean showsContent(Activity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return content != null && content.getChildCount() > 0;
	}

	/**
	 * The launcher activity from its start to the home screen, as the code goes: the splash and its
	 * start-up loads, then the screen it opens. The splash's PNG is written once it shows its layout.
	 */
	public static MBankMainView startToHome() throws Exception {
		final Activity splash = Robolectric.buildActivity(launcherClass(),
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		final Intent[] home = new Intent[1];
		waitFor(() -> {
			if (home[0] == null) {
				Intent next;
				while ((next = nextStarted()) != null) {
					if (target(next) == MBankMainView.class) {
						home[0] = next;
					}
				}
			}
			return home[0] != null && showsContent(splash);
		}, 20000);
		if (showsContent(splash)) {
			screenshot(splash, "splash");
		}
		if (home[0] == null) {
			throw new AssertionError("the splash opened no home screen");
		}
		MBankMainView main = (MBankMainView) open(home[0]);
		// The banners come from the server on a task of their own.
		waitFor(() -> {
			for (Object item : (List<?>) field(main, "pageItems")) {
				if (((DetailInfo) item).itemId.startsWith("2")) {
					return true;
				}
			}
			return false;
		}, 60000);
		screenshot(main, "home");
		return main;
	}

	/** A field of the app's object (its screens keep their views and data in package fields). */
	public static Object field(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// declared further up
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Writes a PNG of the activity's window to target/screens/NN-name.png and returns the file. */
	public static File screenshot(Activity activity, String name) throws Exception {
		run(50);
		View root = activity.getWindow().getDecorView();
		int width = 480;
		int height = 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, String.format("%02d-%s.png", ++shotCount, name));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
