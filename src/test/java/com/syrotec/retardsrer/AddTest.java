/*
 * Robolectric tests that fill and send the Add form against the delays server ServerTest starts,
 * then check the toast and what the Last screen lists for the saved station. A second test checks
 * that a delay with no time is refused with the server's reason and is not stored.
 */
package com.syrotec.retardsrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTest extends ServerTest {

	private Add fill(String time) throws InterruptedException {
		Add add = Robolectric.buildActivity(Add.class).setup().get();
		SearchTest.select(add.findViewById(R.id.ligne), "B");
		SearchTest.select(add.findViewById(R.id.gare), "Gare du Nord");
		SearchTest.select(add.findViewById(R.id.motif), "Panne");
		((TextView) add.findViewById(R.id.motifmsg)).setText("caténaire");
		((TextView) add.findViewById(R.id.time)).setText(time);
		add.findViewById(R.id.send).performClick();
		// Clicking send only starts the request thread; answered waits for it and runs the posted
		// callback, without which no toast exists yet.
		answered();
		return add;
	}

	@Test
	public void sentDelayIsStoredAndShownByLast() throws Exception {
		fill("12");
		assertEquals("Votre retard est enregistré", ShadowToast.getTextOfLatestToast());

		Add add = Robolectric.buildActivity(Add.class).setup().get();
		shadowOf(add).clickMenuItem(R.id.pref);
		ShadowActivity.IntentForResult prefs = shadowOf(add).getNextStartedActivityForResult();
		// Prefs itself never runs here: the test writes the values it would save, then returns
		// RESULT_OK with a non-null intent so Add shows its confirmation.
		add.getSharedPreferences(RetardsRER.PREFS_NAME, 0).edit()
				.putString("ligne", "B").putString("gare", "Gare du Nord").commit();
		shadowOf(add).receiveResult(prefs.intent, Activity.RESULT_OK, new Intent());
		assertEquals("Vos préférences sont enregistrées", ShadowToast.getTextOfLatestToast());

		shadowOf(add).clickMenuItem(R.id.last);
		Intent last = shadowOf(add).getNextStartedActivity();
		// Last reads the saved line and station when created and asks for the newest delays there,
		// so row 0 is the delay just sent.
		ListView list = Robolectric.buildActivity(Last.class, last).setup().get().findViewById(R.id.list5);
		answered();
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("Ligne : B - Gare : Gare du Nord", ((TextView) row.findViewById(R.id.lignegare)).getText().toString());
		// The motif line joins the motif name and the message with " - ".
		assertEquals("Motif : Panne - caténaire", ((TextView) row.findViewById(R.id.motif)).getText().toString());
		// Add dates a delay today by default, in the same unpadded day/month/year form.
		assertEquals("Le " + new java.text.SimpleDateFormat("d/M/yyyy").format(new java.util.Date()),
				((TextView) row.findViewById(R.id.dateretard)).getText().toString());

		shadowOf(add).clickMenuItem(R.id.search);
		assertEquals(Search.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyDelayIsRefusedWithTheServersReason() throws Exception {
		// An empty time fails the server's minute check, so the toast carries its reason.
		fill("");
		assertEquals("Le retard n'est pas enregistré : retard invalide", ShadowToast.getTextOfLatestToast());
		// ligne 2 is B, as RulesTest shows; the list fails because nothing is stored, so the
		// refused delay was not kept.
		assertTrue(send("list", "ligne", "2").isFail());
	}
}
