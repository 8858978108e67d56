package cn.com.landania.mbank.cc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.impl.client.AbstractHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.landania.mbank.cc.activity.LoginController;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.activity.node.NodeServiceActivity;
import cn.com.landania.mbank.cc.addmenu.MenuDbHelper;
import cn.com.landania.mbank.cc.db.DbManager;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.landania.mbank.cc.example.slidingmenu.DraggableGridView;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.landania.mbank.cc.prefs.Preferences;
import stub.server.BankStubServer;

/**
 * The app's start as a user meets it, for the start command (StartApp) and the start tests: the
 * developer build (ConfigConstants.developerBuild) with its settings ("runtimeEnvironment": test
 * environment, webRoot and cmnetRoot) pointed at the stand-in server, the manifest's launcher
 * activity, the splash and the screen it opens, a PNG of each screen in target/screens/.
 */
public final class StartFlow {
	/** Environment 2 of the developer settings (a test environment: not production). */
	public static final int TEST_ENVIRONMENT = 2;

	private static int shotCount = 0;

	private StartFlow() {
	}

	/**
	 * The developer build's settings as SettingActivity saves them, pointed at the stand-in; the
	 * direct bank's host (AppConfig.backupServerHost, which no setting screen holds) too.
	 */
	public static void pointAt(BankStubServer server) {
		AppConfig.backupServerHost = "127.0.0.1:" + server.port() + "/CCServer";
		ConfigConstants.developerBuild = true;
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
		set(DbManager.class, "instance", null);
		set(Preferences.class, "instance", null);
		set(MenuDbHelper.class, "instance", null);
		Field cache = MenuDbHandler.class.getDeclaredField("cache");
		cache.setAccessible(true);
		((List<?>) cache.get(null)).clear();
		Field enabled = MenuDbHandler.class.getDeclaredField("cacheEnabled");
		enabled.setAccessible(true);
		enabled.set(null, true);
		AppConfig.exitRequested = false;
		// Signed out, with no session cookie, and the branch screen's location timer down.
		((AbstractHttpClient) NetUtil.getHttpClient()).getCookieStore().clear();
		UserSession.getInstance().resetLogin();
		UserSession.getInstance().clearUserData();
		UserSession.getInstance().setPointBalance("");
		LoginController.loginFlag = false;
		set(NodeServiceActivity.class, "isLocationTimerRunning", false);
	}

	private static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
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

	/** Whether the latest dialog shows this message (one that the app's own thread may still be bringing). */
	public static boolean lastDialogSays(String message) {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		return latest != null && message.equals(String.valueOf(shadowOf(latest).getMessage()));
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
		// The environment switch gave the bank's own key: the stand-in signs in with its own pair.
		ConfigConstants.rsaPublicKey = standInKeyHex();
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
		// On a first run the splash's timer (MainHandler what 0, AppConfig.timeoutMillis) may open the
		// home screen once more: that comes before a user's first tap.
		run(AppConfig.timeoutMillis);
		while (nextStarted() != null) {
			// the splash's starts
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

	/** The home grid of menus. */
	public static DraggableGridView grid(MBankMainView home) throws Exception {
		return (DraggableGridView) field(home, "menuGrid");
	}

	/** The index of the grid cell that shows the menu (the "+" cell, the last, has no menu id). */
	public static int cellOf(MBankMainView home, String menuId) throws Exception {
		DraggableGridView grid = grid(home);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (menuId.equals(((TextView) grid.getChildAt(i).findViewById(R.id.menu_id)).getText().toString())) {
				return i;
			}
		}
		throw new AssertionError("no home cell for " + menuId);
	}

	public static void touch(DraggableGridView grid, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		grid.onTouch(grid, event);
		event.recycle();
	}

	/** A tap on a grid cell as the finger gives it: down and up at its centre, then the click. */
	public static void tap(MBankMainView home, int cell) throws Exception {
		DraggableGridView grid = grid(home);
		View view = grid.getChildAt(cell);
		float x = view.getLeft() + view.getWidth() / 2f;
		float y = view.getTop() + view.getHeight() / 2f;
		touch(grid, MotionEvent.ACTION_DOWN, x, y);
		touch(grid, MotionEvent.ACTION_UP, x, y);
		grid.performClick();
		run(100);
	}

	/** Taps the home cell of the menu: what it started (null when nothing). */
	public static Intent tapHomeMenu(MBankMainView home, String menuId) throws Exception {
		while (nextStarted() != null) {
			// screens started before the tap
		}
		tap(home, cellOf(home, menuId));
		return tapStarted();
	}

	/**
	 * The "+" cell's add screen: the menu ticked and saved, as a user puts a menu on the home
	 * grid. Returns the home screen that opens then.
	 */
	public static MBankMainView addToHome(MBankMainView home, String menuId) throws Exception {
		while (nextStarted() != null) {
			// screens started before the tap
		}
		tap(home, grid(home).getChildCount() - 1);
		final Activity add = open(waitForStart(3000));
		waitFor(() -> field(add, "adapter") != null, 60000);
		List<?> menus = (List<?>) field(add, "tempMenus");
		for (int i = 0; i < menus.size(); i++) {
			if (menuId.equals(((MenuBean) menus.get(i)).getMenuId())) {
				ListView list = (ListView) field(add, "listView");
				View row = list.getAdapter().getView(i, null, list);
				((View) field(row.getTag(), "checkBox")).performClick();
			}
		}
		add.findViewById(R.id.tbar_right).performClick();
		return (MBankMainView) open(waitForStartOf(MBankMainView.class, 60000));
	}

	/**
	 * Taps the row of a menu list screen whose menu has the name, once the list (the screen's field
	 * menusField) holds it: what the tap started (null when nothing).
	 */
	public static Intent tapMenuRow(final Activity screen, final String menusField, final String name) throws Exception {
		final int[] at = { -1 };
		waitFor(() -> {
			List<?> menus = (List<?>) field(screen, menusField);
			for (int i = 0; menus != null && i < menus.size(); i++) {
				if (name.equals(((MenuBean) menus.get(i)).getMenuName())) {
					at[0] = i;
				}
			}
			return at[0] >= 0 && listOf(screen.getWindow().getDecorView()) != null;
		}, 60000);
		if (at[0] < 0) {
			throw new AssertionError("no row " + name + " on " + screen.getClass().getSimpleName());
		}
		while (nextStarted() != null) {
			// screens started before the tap
		}
		ListView list = listOf(screen.getWindow().getDecorView());
		list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
		run(100);
		return tapStarted();
	}

	/**
	 * What a tap started: the next start within 3 s, past the home screen that the splash opens a
	 * second time on a first run (MainActivity's holiday animation), which no menu opens.
	 */
	private static Intent tapStarted() throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(() -> {
			Intent next;
			while (found[0] == null && (next = nextStarted()) != null) {
				if (!next.filterEquals(new Intent(app(), MBankMainView.class)) && !MBankMainView.class.getName().equals(next.getAction())) {
					found[0] = next;
				}
			}
			return found[0] != null;
		}, 3000);
		return found[0];
	}

	/** A swipe from the right edge of the screen: its side panel, open. */
	public static View openSidePanel(YTActivity screen) {
		View menu = screen.slidingMenu;
		float width = menu.getWidth();
		float[] xs = { width - 4, width / 2, width / 4, width / 4 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < xs.length; i++) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, actions[i], xs[i], 100f, 0);
			menu.dispatchTouchEvent(event);
			event.recycle();
		}
		run(100);
		if (screen.findViewById(R.id.lefttmenumain).getVisibility() != View.VISIBLE) {
			throw new AssertionError("the swipe opened no side panel");
		}
		return screen.rightFragment.getView();
	}

	/**
	 * Signs in on a screen's side panel as a user does: a swipe from the right edge opens it, the
	 * form is filled and 登录 tapped; the answer comes on the app's own threads.
	 */
	public static View signIn(YTActivity screen, String phone, String password) {
		return submitSignIn(openSidePanel(screen), phone, password);
	}

	/** Fills an open side panel's sign-in form and taps 登录. */
	public static View submitSignIn(View panel, String phone, String password) {
		((EditText) panel.findViewById(R.id.login_name)).setText(phone);
		((PassGuardEdit) panel.findViewById(R.id.password)).setText(password);
		panel.findViewById(R.id.login_button_2).performClick();
		return panel;
	}

	/** 信用卡 on the home grid, then its 申请进度 row: the application-status page, a bank page with its bridges. */
	public static MBankAccount openApplicationStatusPage(MBankMainView home) throws Exception {
		Intent intent = tapMenuRow(open(tapHomeMenu(home, "XYK00110000")), "menus", "申请进度");
		if (intent == null) {
			throw new AssertionError("申请进度 opened nothing");
		}
		return (MBankAccount) open(intent);
	}

	/**
	 * What the server answers to a page a WebView of the app loads: its text, once it is answered (status 200).
	 * What a URL can't carry as it is (a space, "|", a "%" that starts no escape) is sent escaped.
	 */
	public static String pageText(String url) throws Exception {
		StringBuilder sent = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			boolean plain = b > ' ' && b < 0x7f && "\"<>\\^`{|}".indexOf(b) < 0;
			sent.append(plain ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
		}
		HttpURLConnection page = (HttpURLConnection) new URL(sent.toString().replaceAll("%(?![0-9A-Fa-f]{2})", "%25"))
				.openConnection();
		if (page.getResponseCode() != 200) {
			throw new AssertionError(url + " answered " + page.getResponseCode());
		}
		try (InputStream in = page.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The first list on the screen that has its rows. */
	private static ListView listOf(View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = listOf(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The names of the stand-in's menus under a parent (stubs/server/menus.csv) in their sort order. */
	public static List<String> menuNames(String parent) throws Exception {
		TreeMap<Integer, String> names = new TreeMap<Integer, String>();
		for (String line : Files.readAllLines(new File("stubs/server/menus.csv").toPath())) {
			String[] f = line.split(",", -1);
			if (f.length > 12 && f[11].equals(parent)) {
				names.put(Integer.parseInt(f[12]), f[1]);
			}
		}
		return new ArrayList<String>(names.values());
	}

	/** The names of a screen's menus. */
	public static List<String> names(List<?> menus) {
		List<String> names = new ArrayList<String>();
		for (Object menu : menus) {
			names.add(((MenuBean) menu).getMenuName());
		}
		return names;
	}

	/** The stand-in's public key (its pair of R.raw.cnpubliccert2048) as hex, the form of rsaPublicKey. */
	private static String standInKeyHex() throws Exception {
		try (InputStream in = app().getResources().openRawResource(R.raw.cnpubliccert2048)) {
			byte[] key = CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey().getEncoded();
			StringBuilder sb = new StringBuilder();
			for (byte b : key) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		}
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
