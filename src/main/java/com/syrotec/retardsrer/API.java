/*
 * Builds a query of URL-encoded parameters, sends it as a GET to the address in the retardsrer.url
 * property, and gives the answer stream to an XMLHandler that the getters then read. Screens call
 * addParam for each field, then start; tests call run directly.
 */
package com.syrotec.retardsrer;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends a request to the delays server and keeps what XMLHandler read from its answer.
 */
public class API {
	private StringBuilder params = new StringBuilder();
	private XMLHandler handler = new XMLHandler();

	public void addParam(String name, String value) {
		try {
			// The first parameter opens the query with ? and later ones join with &, so
			// action=retard then ligne=2 gives ?action=retard&ligne=2. params is never cleared, so
			// each request needs a new API.
			params.append(params.length() == 0 ? "?" : "&");
			params.append(URLEncoder.encode(name, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8"));
		} catch (IOException e) {
			Log.e("RetardsRER", e.toString());
		}
	}

	/**
	 * The server's address is the system property retardsrer.url. An unreachable server leaves
	 * the request failed, as the handler starts failed.
	 */
	public void run() {
		try {
			String url = System.getProperty("retardsrer.url", "http://localhost:8080/");
			// The query is appended as is, so the base address must end in a slash to reach the
			// root path.
			HttpURLConnection conn = (HttpURLConnection) new URL(url + params).openConnection();
			InputStream in = conn.getInputStream();
			handler.parseResult(in);
			in.close();
			conn.disconnect();
		} catch (IOException e) {
			Log.e("RetardsRER", e.toString());
		}
	}

	/**
	 * Sends the request on its own thread, so that the UI thread never waits for the server, then
	 * runs done on the activity's UI thread.
	 */
	public void start(final Activity activity, final Runnable done) {
		new Thread("API") {
			public void run() {
				// ServerTest.answered finds this thread by the name API and waits for it.
				API.this.run();
				// done runs whether or not the request worked.
				activity.runOnUiThread(done);
			}
		}.start();
	}

	public boolean isFail() {
		return handler.isFail();
	}

	public String getError() {
		return handler.getError();
	}

	public List<ObjRetard> getRetards() {
		return handler.getDRetards();
	}
}
