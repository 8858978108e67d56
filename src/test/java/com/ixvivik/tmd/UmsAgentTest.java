package com.ixvivik.tmd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvivik.tmd.common.UmsConstants;
import com.ixvivik.tmd.tools.CommonUtil;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.BankStubServer;
import stub.server.UpdateEndpoints;

/**
 * Crash reports of the analytics SDK against the stand-in's analytics endpoint (ums/uploadLog
 * under the CC root, reached through UmsConstants.URL_BASE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UmsAgentTest {
	private static final String TRACE = "java.lang.IllegalStateException: boom\n\tat a.B.c(B.java:1)";

	private BankStubServer server;
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	private void useServer(BankStubServer stub) {
		server = stub;
		String root = stub.ccRoot();
		UmsConstants.URL_BASE = root.substring(0, root.length() - 1);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 2400 && !condition.call(); i++) {
			Thread.sleep(25);
		}
		assertTrue(condition.call());
	}

	private boolean uploadedCrash() throws Exception {
		for (String content : UpdateEndpoints.uploads(server)) {
			JSONObject json = new JSONObject(content);
			if (json.has("errorInfo")
					&& json.getJSONArray("errorInfo").getJSONObject(0).getString("stacktrace").contains("boom")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void crashReportIsPostedAtOnce() throws Exception {
		useServer(BankStubServer.start(0));

		UmsAgent.onError(context, TRACE);

		waitFor(this::uploadedCrash);
	}

	@Test
	public void crashReportKeptWhileServerIsDownIsPostedWithNextClientData() throws Exception {
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		UmsConstants.URL_BASE = "http://127.0.0.1:" + closedPort + "/CCServer";
		context.getSharedPreferences(CommonUtil.SETTING_PREFS + context.getPackageName(), 0).edit()
				.putLong(CommonUtil.POST_INTERVAL, 0).commit();
		final File log = context.getFileStreamPath(CommonUtil.getInternalStoragePath(context));

		UmsAgent.onError(context, TRACE);
		waitFor(() -> log.exists() && log.length() > 0);

		useServer(BankStubServer.start(0));
		UmsAgent.postClientData(context);

		waitFor(() -> UpdateEndpoints.uploads(server).size() == 2);
		assertTrue(uploadedCrash());
		assertFalse(log.exists());
		List<String> uploads = UpdateEndpoints.uploads(server);
		assertFalse(uploads.get(0).contains("clientData"));
		assertTrue(uploads.get(1).contains("clientData"));
	}
}
