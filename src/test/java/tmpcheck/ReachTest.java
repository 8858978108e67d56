package tmpcheck;

import android.app.Activity;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import stub.server.BankStubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReachTest {
	@Test
	public void reach() throws Exception {
		BankStubServer server = BankStubServer.start(0);
		StartFlow.newProcess();
		StartFlow.pointAt(server);
		MBankMainView home = StartFlow.startToHome();
		home = StartFlow.addToHome(home, "MB250000");
		home = StartFlow.addToHome(home, "XYK00090000");
		home = StartFlow.addToHome(home, "MB240000");
		home = StartFlow.addToHome(home, "MB136000");
		home = StartFlow.addToHome(home, "MB230000");
		for (String id : new String[] {"XYK00030000","XYK00060000","XYK00090001","XYKOLD24000","MB136000","MB230000","MB240000"}) {
			report(id, StartFlow.tapHomeMenu(home, id));
		}
		String[][] lists = { {"XYK00040000","services","22222222"}, {"XYK00110000","menus","XYK00110000"}, {"MB250000","menus","MB250000"}, {"XYK00090000","menuItems","XYK00090000"} };
		for (String[] l : lists) {
			Intent i = StartFlow.tapHomeMenu(home, l[0]);
			Activity list = StartFlow.open(i);
			StartFlow.screenshot(list, "list-" + l[0]);
			for (String name : StartFlow.menuNames(l[2])) {
				ShadowAlertDialog.reset();
				Intent started = StartFlow.tapMenuRow(list, l[1], name);
				report(l[0] + "/" + name, started);
			}
		}
		server.stop();
	}

	@Test
	public void signedIn() throws Exception {
		BankStubServer server = BankStubServer.start(0);
		StartFlow.newProcess();
		StartFlow.pointAt(server);
		org.robolectric.Shadows.shadowOf(StartFlow.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		MBankMainView home = StartFlow.startToHome();
		StartFlow.signIn(home, "13800138000", "abc12345");
		System.out.println("REACH login " + StartFlow.waitFor(() -> cn.com.brinevik.mbank.model.UserSession.getInstance().isLoggedIn(), 60000));
		Activity cc = StartFlow.open(StartFlow.tapHomeMenu(home, "XYK00110000"));
		for (String n : new String[] {"增值服务", "汽车服务", "我要办卡"}) {
			report(n, StartFlow.tapMenuRow(cc, "menus", n));
			Thread.sleep(2000);
			report(n + " later", StartFlow.waitForStart(5000));
		}
		Activity more = StartFlow.open(StartFlow.tapHomeMenu(home, "XYK00040000"));
		report("二维码管理", StartFlow.tapMenuRow(more, "services", "二维码管理"));
		server.stop();
	}

	private static void report(String what, Intent started) throws Exception {
		String to = "NOTHING";
		if (started != null) {
			try { to = StartFlow.target(started).getSimpleName(); } catch (Exception e) { to = "intent " + started; }
		} else if (ShadowAlertDialog.getLatestAlertDialog() != null) {
			to = "dialog";
		}
		System.out.println("REACH " + what + " -> " + to);
	}
}
