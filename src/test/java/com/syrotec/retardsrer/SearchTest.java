/*
 * Robolectric tests of the search form: spinner choices, the date picker and its clear button, the
 * extras passed to Results, and the menu. The select helper is shared by the other screen tests.
 */
package com.syrotec.retardsrer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	static void select(Spinner spinner, String item) {
		// Picks an item by its displayed text. The loop doesn't stop at a match, so with
		// duplicates the last one wins, and with no match the spinner keeps its selection.
		for (int i = 0; i < spinner.getCount(); i++)
			if (spinner.getItemAtPosition(i).toString().equals(item))
				spinner.setSelection(i);
		// Selection events are posted to the main looper, so it is run here to let the listeners
		// store the choice and refill spinners.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lineChangeRefillsStationsAndSendOpensResults() {
		Search search = Robolectric.buildActivity(Search.class).setup().get();
		Spinner gare = search.findViewById(R.id.gare);
		select(search.findViewById(R.id.ligne), "E");
		// After line E is chosen, the station spinner starts with the all-stations entry and holds
		// 22 items.
		assertEquals("Toutes les gares", gare.getItemAtPosition(0));
		assertEquals(22, gare.getCount());
		select(gare, "Magenta");
		select(search.findViewById(R.id.motif), "Autre");
		select(search.findViewById(R.id.quand), "Hier");
		((TextView) search.findViewById(R.id.time)).setText("15");

		search.findViewById(R.id.date).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).onClick(null, DatePickerDialog.BUTTON_POSITIVE);
		TextView dateRes = search.findViewById(R.id.dateRes);
		search.findViewById(R.id.del).performClick();
		assertEquals("", dateRes.getText().toString());

		search.findViewById(R.id.send).performClick();
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(Results.class.getName(), results.getComponent().getClassName());
		Bundle extras = results.getExtras();
		// The extras carry displayed names, not ids.
		assertEquals("E Magenta Autre 15 Hier", extras.getString("ligne") + " " + extras.getString("gare") + " "
				+ extras.getString("motif") + " " + extras.getString("time") + " " + extras.getString("when"));
		// A cleared date goes out as an empty string.
		assertEquals("", extras.getString("date"));
	}

	@Test
	public void pickedDateIsSent() {
		Search search = Robolectric.buildActivity(Search.class).setup().get();
		search.findViewById(R.id.date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is 0-based here, so 11 is shown as 12.
		picker.updateDate(2026, 11, 14);
		picker.onClick(null, DatePickerDialog.BUTTON_POSITIVE);
		assertEquals("14/12/2026", ((TextView) search.findViewById(R.id.dateRes)).getText().toString());
		search.findViewById(R.id.send).performClick();
		assertEquals("14/12/2026", shadowOf(search).getNextStartedActivity().getStringExtra("date"));
	}

	@Test
	public void menuOpensTheOtherScreens() {
		ShadowActivity search = shadowOf(Robolectric.buildActivity(Search.class).setup().get());
		search.clickMenuItem(R.id.add);
		assertEquals(Add.class.getName(), search.getNextStartedActivity().getComponent().getClassName());
		search.clickMenuItem(R.id.last);
		assertEquals(Last.class.getName(), search.getNextStartedActivity().getComponent().getClassName());
		search.clickMenuItem(R.id.pref);
		// Only the preferences item uses startActivityForResult.
		assertEquals(RetardsRER.PREFS, search.getNextStartedActivityForResult().requestCode);
	}
}
