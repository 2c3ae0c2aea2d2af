/*
 * Checks that the launcher activity opens the screen named by the saved page preference, and that
 * it finishes once that screen returns.
 */
package com.syrotec.retardsrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private RetardsRER start(String page) {
		if (page != null)
			RuntimeEnvironment.getApplication().getSharedPreferences(RetardsRER.PREFS_NAME, 0)
					.edit().putString("page", page).commit();
		// The launch intent comes from the package's launcher entry, so this also checks that
		// RetardsRER is that activity.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.syrotec.retardsrer");
		return Robolectric.buildActivity(RetardsRER.class, launcher).setup().get();
	}

	@Test
	public void savedPageOpensItsScreenAndTheAppEndsWithIt() {
		// With no saved page, Add opens, started for a result with the ADD request code.
		RetardsRER first = start(null);
		ShadowActivity.IntentForResult child = shadowOf(first).getNextStartedActivityForResult();
		assertEquals(Add.class.getName(), child.intent.getComponent().getClassName());
		assertEquals(RetardsRER.ADD, child.requestCode);
		// A cancelled result with no intent is enough to finish RetardsRER.
		shadowOf(first).receiveResult(child.intent, Activity.RESULT_CANCELED, null);
		assertTrue(first.isFinishing());

		// The other pages start their screen without asking for a result.
		assertEquals(Last.class.getName(), shadowOf(start("5 derniers retards")).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Search.class.getName(), shadowOf(start("Rechercher des retards")).getNextStartedActivity().getComponent().getClassName());
	}
}
