/*
 * Robolectric tests of the screen that lists the newest delays of the saved line and station, with
 * the saved preferences written directly and delays sent to the delays server beforehand. They
 * cover the five-row limit and the row texts, the toast shown when nothing is stored, and the
 * menu.
 */
package com.syrotec.retardsrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LastTest extends ServerTest {

	private Last open() throws InterruptedException {
		// Saved before the activity is built, because Last reads them while it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences(RetardsRER.PREFS_NAME, 0)
				.edit().putString("ligne", "A").putString("gare", "Auber").commit();
		Last last = Robolectric.buildActivity(Last.class).setup().get();
		answered();
		return last;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheFiveNewestDelaysOfTheSavedStation() throws Exception {
		// Six delays at one station, on days 1 to 6 of one month with i minutes each, and below
		// them one at another station that must not appear.
		for (int i = 1; i <= 6; i++)
			send("retard", "ligne", "1", "gare", "22", "motif", "5", "msg", "signal", "date", i + "/12/2026", "time", "" + i);
		send("retard", "ligne", "1", "gare", "23", "motif", "1", "msg", "", "date", "16/12/2026", "time", "30");

		ListView list = open().findViewById(R.id.list5);
		// The server walks from newest to oldest and stops at five, so the day-1 delay is dropped.
		assertEquals(5, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Ligne : A - Gare : Auber", text(row, R.id.lignegare));
		assertEquals("Motif : Panne - signal", text(row, R.id.motif));
		assertEquals("Le 6/12/2026", text(row, R.id.dateretard));
		assertEquals("Retard : 6 minutes", text(row, R.id.timeretard));
		// The last of the five rows is day 2.
		assertEquals("Le 2/12/2026", text(list.getAdapter().getView(4, null, list), R.id.dateretard));
	}

	@Test
	public void nothingStoredShowsTheToast() throws Exception {
		ListView list = open().findViewById(R.id.list5);
		// With nothing stored the server answers an error, and Last sets no adapter and shows its
		// own message.
		assertNull(list.getAdapter());
		assertEquals("Impossible de récupérer les retards", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOpensTheOtherScreens() throws Exception {
		ShadowActivity last = shadowOf(open());
		last.clickMenuItem(R.id.add);
		assertEquals(Add.class.getName(), last.getNextStartedActivity().getComponent().getClassName());
		last.clickMenuItem(R.id.search);
		assertEquals(Search.class.getName(), last.getNextStartedActivity().getComponent().getClassName());
		last.clickMenuItem(R.id.pref);
		// Only the preferences item is started for a result, with the request code callers check.
		ShadowActivity.IntentForResult prefs = last.getNextStartedActivityForResult();
		assertEquals(Prefs.class.getName(), prefs.intent.getComponent().getClassName());
		assertEquals(RetardsRER.PREFS, prefs.requestCode);
	}
}
