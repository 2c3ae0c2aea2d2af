/*
 * Tests the results screen, opened with the extras Search would send. One search runs against the
 * delays server with matching and non-matching delays and checks the count and rows. The other
 * uses a local server that holds back its answer, to show the screen is built before the answer
 * arrives and then shows a refusal.
 */
package com.syrotec.retardsrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends ServerTest {

	/** Opens Results with the extras that Search puts. */
	private Results search(String ligne, String gare, String motif, String time, String when) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Results.class)
				.putExtra("ligne", ligne).putExtra("gare", gare).putExtra("motif", motif)
				.putExtra("date", "").putExtra("time", time).putExtra("when", when);
		return Robolectric.buildActivity(Results.class, intent).setup().get();
	}

	@Test
	public void matchingSearchListsTheDelaysWithTheirCount() throws Exception {
		String today = new java.text.SimpleDateFormat("d/M/yyyy").format(new java.util.Date());
		// Three delays on line B (ligne 2) at one station, all dated today so the search's day
		// limits keep them.
		send("retard", "ligne", "2", "gare", "62", "motif", "5", "msg", "", "date", today, "time", "20");
		send("retard", "ligne", "2", "gare", "62", "motif", "5", "msg", "", "date", today, "time", "5");
		send("retard", "ligne", "2", "gare", "62", "motif", "1", "msg", "", "date", today, "time", "40");

		// Toutes les gares sets no station filter, Panne drops the third delay, and a time of 10
		// keeps delays of at least 10 minutes, so of 20 and 5 only 20 remains.
		Results results = search("B", "Toutes les gares", "Panne", "10", "Aujourd'hui");
		answered();
		ListView list = results.findViewById(R.id.list);
		assertEquals("Résultats : 1", ((TextView) results.findViewById(R.id.nb)).getText().toString());
		TextView time = list.getAdapter().getView(0, null, list).findViewById(R.id.timeretard);
		assertEquals("Retard : 20 minutes", time.getText().toString());
	}

	@Test
	public void screenComesUpBeforeTheServerAnswersThenShowsItsRefusal() throws Exception {
		CountDownLatch answer = new CountDownLatch(1);
		// Port 0 takes a free port; the handler blocks on the latch, for at most ten seconds,
		// before answering.
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				answer.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			byte[] xml = "<action><mrer name=\"list\"><error value=\"aucun retard\"/></mrer></action>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, xml.length);
			exchange.getResponseBody().write(xml);
			exchange.close();
		});
		slow.start();
		// Overrides the address ServerTest set, for this test only; its @After clears it.
		System.setProperty("retardsrer.url", "http://127.0.0.1:" + slow.getAddress().getPort() + "/");
		Results results = search("A", "Auber", "Panne", "", "Hier");
		// setup has returned while the request still waits, so creating the screen did not block
		// on it.
		assertNull(ShadowToast.getTextOfLatestToast());

		answer.countDown();
		// answered waits for the API thread and runs the callback Results posted.
		answered();
		slow.stop(0);
		assertNull(((ListView) results.findViewById(R.id.list)).getAdapter());
		// The screen shows its own message, not the server's text.
		assertEquals("Aucun retard ne correspond à cette recherche", ShadowToast.getTextOfLatestToast());
	}
}
