package com.syrotec.retardsrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
	public void matchingSearchListsTheDelaysWithTheirCount() {
		String today = new java.text.SimpleDateFormat("d/M/yyyy").format(new java.util.Date());
		send("retard", "ligne", "2", "gare", "62", "motif", "5", "msg", "", "date", today, "time", "20");
		send("retard", "ligne", "2", "gare", "62", "motif", "5", "msg", "", "date", today, "time", "5");
		send("retard", "ligne", "2", "gare", "62", "motif", "1", "msg", "", "date", today, "time", "40");

		Results results = search("B", "Toutes les gares", "Panne", "10", "Aujourd'hui");
		ListView list = (ListView) results.findViewById(R.id.list);
		assertEquals("Résultats : 1", ((TextView) results.findViewById(R.id.nb)).getText().toString());
		TextView time = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.timeretard);
		assertEquals("Retard : 20 minutes", time.getText().toString());
	}

	@Test
	public void searchMatchingNothingShowsTheToast() {
		send("retard", "ligne", "1", "gare", "22", "motif", "5", "msg", "", "date", "1/1/2020", "time", "20");
		Results results = search("A", "Auber", "Panne", "", "Hier");
		assertNull(((ListView) results.findViewById(R.id.list)).getAdapter());
		assertEquals("Aucun retard ne correspond à cette recherche", ShadowToast.getTextOfLatestToast());
	}
}
