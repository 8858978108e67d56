/*
 * Checks under Robolectric how AppLog writes to its file, through the static AppLog.logFile,
 * AppLog.buffer (guarded by AppLog.lock) and ConfigConstants.logEnabled. Each test points the log
 * at a fresh temp file that does not exist yet, so the file's existence shows whether anything was
 * flushed.
 */
package cn.com.landania.mbank.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.brinevik.mbank.common.ConfigConstants;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLogTest {

	private File file;

	@Before
	public void setUp() throws Exception {
		file = File.createTempFile("applog", ".txt");
		// Only the name is kept, so that file.exists() reports a write.
		file.delete();
		AppLog.logFile = file;
		synchronized (AppLog.lock) {
			AppLog.buffer.clear();
		}
	}

	@After
	public void tearDown() {
		// Static switches outlive the test, so logging is turned off for the next one.
		ConfigConstants.logEnabled = false;
		AppLog.logFile = null;
		file.delete();
	}

	@Test
	public void nothingIsWrittenWhileLoggingIsOff() throws Exception {
		ConfigConstants.logEnabled = false;
		AppLog.error("t", "boom", new RuntimeException("x"));
		AppLog.debug("t", "quiet");
		Thread.sleep(300);
		assertFalse(file.exists());
		synchronized (AppLog.lock) {
			assertTrue(AppLog.buffer.isEmpty());
		}
	}

	@Test
	public void errorsAreFlushedAtOnceAndOtherLinesAtTheHundredth() throws Exception {
		ConfigConstants.logEnabled = true;
		AppLog.logError("Login", "no key");
		waitForLines(1);
		assertTrue(read().get(0).contains("E/Login: no key"));

		// After the error's 1 line, 99 lines stay buffered; the 100th flushes all 100, making 101
		// lines, the last at index 100.
		for (int i = 0; i < 99; i++) {
			AppLog.info("Menu", "line " + i);
		}
		Thread.sleep(300);
		assertEquals(1, read().size());
		AppLog.d("Menu", "line 99");
		waitForLines(101);
		assertTrue(read().get(100).contains("D/Menu: line 99"));
	}

	private void waitForLines(int count) throws Exception {
		// Polls for up to 1200 × 50 ms = 60 s.
		for (int i = 0; i < 1200 && (!file.exists() || read().size() < count); i++) {
			Thread.sleep(50);
		}
		assertEquals(count, read().size());
	}

	private List<String> read() throws Exception {
		return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
	}
}
