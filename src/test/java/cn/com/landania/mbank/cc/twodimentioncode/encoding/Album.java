package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The phone's photo album for the scanner's album path: CaptureActivity keeps only the part of a picked picture's
 * path from "/sdcard" (or "/storage") on, as a device's album paths read, so the pictures are kept at
 * /sdcard/DCIM/Camera of this machine and removed again by {@link #clear()}.
 */
final class Album {
	static final File DIR = new File("/sdcard/DCIM/Camera");
	private static boolean madeRoot;
	private static final java.util.List<File> made = new java.util.ArrayList<File>();

	private Album() {
	}

	/** A picture of the QR code the app makes for the text, kept in the album as PNG. */
	static File photoOf(String text) throws Exception {
		if (!new File("/sdcard").exists()) {
			madeRoot = true;
		}
		if (!DIR.isDirectory() && !DIR.mkdirs()) {
			throw new IllegalStateException("cannot make " + DIR);
		}
		Bitmap code = QrCodeEncoder.encode(text);
		File file = File.createTempFile("IMG_", ".png", DIR);
		made.add(file);
		try (FileOutputStream out = new FileOutputStream(file)) {
			code.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** The user picks the picture in the album the screen opened for its result. */
	static void pick(Activity screen, File photo) {
		Intent chooser = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
		org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
		if (!Intent.ACTION_GET_CONTENT.equals(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction())) {
			throw new AssertionError("the screen opened no album: " + chooser);
		}
		org.robolectric.Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
	}

	static void clear() {
		for (File f : made) {
			f.delete();
		}
		made.clear();
		if (madeRoot) {
			DIR.delete();
			DIR.getParentFile().delete();
			new File("/sdcard").delete();
		}
	}
}
