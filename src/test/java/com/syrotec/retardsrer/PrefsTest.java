/*
 * Checks the preferences round trip: opened for a result from Search, the screen saves the spinner
 * choices in shared preferences and returns RESULT_OK, and Search then confirms with a toast. No
 * server is needed.
 */
package com.syrotec.retardsrer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

	@Test
	public void sendSavesTheChoicesAndTheCallerConfirms() {
		Search search = Robolectric.buildActivity(Search.class).setup().get();
		shadowOf(search).clickMenuItem(R.id.pref);
		ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();

		// Built from the intent Search sent, so the result can be handed back for the same
		// request.
		Prefs prefs = Robolectric.buildActivity(Prefs.class, request.intent).setup().get();
		// The line is picked first because it refills the station spinner, and select finds only
		// items the spinner holds.
		SearchTest.select(prefs.findViewById(R.id.ligne), "B");
		SearchTest.select(prefs.findViewById(R.id.gare), "Gare du Nord");
		SearchTest.select(prefs.findViewById(R.id.page), "5 derniers retards");
		prefs.findViewById(R.id.send).performClick();

		SharedPreferences settings = prefs.getSharedPreferences(RetardsRER.PREFS_NAME, 0);
		assertEquals("B", settings.getString("ligne", ""));
		assertEquals("Gare du Nord", settings.getString("gare", ""));
		assertEquals("5 derniers retards", settings.getString("page", ""));
		assertEquals(Activity.RESULT_OK, shadowOf(prefs).getResultCode());

		Intent result = shadowOf(prefs).getResultIntent();
		// Handing back Prefs' own result code and intent makes Search run its onActivityResult.
		shadowOf(search).receiveResult(request.intent, shadowOf(prefs).getResultCode(), result);
		assertEquals("Vos préférences sont enregistrées", ShadowToast.getTextOfLatestToast());
	}
}
