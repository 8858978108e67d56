package cn.com.landania.mbank.cc;

import org.junit.rules.ExternalResource;

import stub.server.BankStubServer;

/**
 * A test's stand-in bank server, with a new process of the app pointed at it: started before each
 * test (StartFlow.newProcess, StartFlow.pointAt) and stopped after it.
 */
public final class StandInServer extends ExternalResource {
	private BankStubServer server;

	@Override
	protected void before() throws Exception {
		server = BankStubServer.start(0);
		StartFlow.newProcess();
		StartFlow.pointAt(server);
	}

	@Override
	protected void after() {
		server.stop();
	}

	public int port() {
		return server.port();
	}

	public String netRoot() {
		return server.netRoot();
	}

	public String ccRoot() {
		return server.ccRoot();
	}
}
