package cn.com.landania.mbank.cc;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.landania.mbank.cc.activity.MBankMainView;
import stub.server.BankStubServer;

/**
 * The start command (README): starts the stand-in bank server and, under Robolectric, the
 * manifest's launcher activity in the developer build pointed at it; follows the splash to the
 * home screen as the code does and writes a PNG of each screen to target/screens/.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		BankStubServer server = BankStubServer.start(0);
		try {
			System.out.println("stand-in server: cmnetRoot=" + server.netRoot() + " webRoot=" + server.ccRoot());
			StartFlow.newProcess();
			StartFlow.pointAt(server);
			MBankMainView home = StartFlow.startToHome();
			assertNotNull(home);
			System.out.println("screens written to target/screens/");
		} finally {
			server.stop();
		}
	}
}
