/*
 * Base class for tests that need the delays server. Each test gets a new server with no stored
 * delays, and helpers to send one request directly or to wait for the requests the screens
 * started.
 */
package com.syrotec.retardsrer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;

import stubs.DelaysServer;

/**
 * Starts the stand-in delays server on a free port and points API at it.
 */
public abstract class ServerTest {
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 takes a free port; API reads the property on every run, so each later request
		// goes here.
		server = DelaysServer.start(0);
		System.setProperty("retardsrer.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	@After
	public void stopServer() {
		server.stop(0);
		System.clearProperty("retardsrer.url");
	}

	/** Sends one request through API, with ids as the screens send them. */
	static API send(String action, String... params) {
		API connect = new API();
		connect.addParam("action", action);
		// params are name, value pairs; an odd count throws on the last name.
		for (int i = 0; i < params.length; i += 2)
			connect.addParam(params[i], params[i + 1]);
		// run, not start: the answer is parsed before send returns, and no UI callback is posted.
		connect.run();
		return connect;
	}

	/** Waits for the screens' requests to end, then runs what they hand back to the UI thread. */
	static void answered() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals("API"))
				thread.join();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
