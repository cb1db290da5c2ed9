/*
 * Robolectric tests for AdActivity, each launching it with an intent that holds an ad and a
 * placement name and then checking whether it finishes and what it logged under the "Batch" tag. A
 * private static AtomicBoolean, adShown, marks an ad on screen, and the @After hook clears it by
 * reflection because static state outlives a test and would abort the next test's ad.
 */
package com.batch.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 8: AdActivity shows one Batch ad at a time, as the Batch SDK starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

	@After
	public void freeTheAdFlag() throws Exception {
		java.lang.reflect.Field adShown = AdActivity.class.getDeclaredField("adShown");
		adShown.setAccessible(true);
		((AtomicBoolean) adShown.get(null)).set(false);
	}

	/**
	 * setup() drives the activity through create, start and resume, so it is on screen when
	 * returned.
	 */
	private static ActivityController<AdActivity> show(String format, String text, String placement) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class);
		intent.putExtra(AdActivity.AD_KEY, new com.batch.android.a.a(format, text));
		intent.putExtra(AdActivity.PLACEMENT_KEY, placement);
		return Robolectric.buildActivity(AdActivity.class, intent).setup();
	}

	private static String managerLogs() {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Batch")) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}

	@Test
	public void showsTheAdAndLocksTheOrientation() {
		AdActivity activity = show("interstitial", "Play Dino Run!", "home").get();
		assertEquals("Play Dino Run!", ((TextView) activity.findViewById(android.R.id.text1)).getText().toString());
		assertTrue(managerLogs().contains("ad shown at placement home"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void aSecondAdWhileOneShowsIsAborted() {
		// This first activity is never finished, so its flag is still set when the second one
		// launches.
		show("interstitial", "first", "home");
		AdActivity second = show("interstitial", "second", "level").get();
		assertTrue(second.isFinishing());
		// The joined string checks that the abort message directly follows the failure line for
		// the placement "level".
		assertTrue(managerLogs().contains("ad failed at placement level\nAdActivity already shown, aborting\n"));
	}

	@Test
	public void backReportsClosedAndDismissedAndFreesTheNext() {
		AdActivity first = show("interstitial", "first", "home").get();
		first.onBackPressed();
		assertTrue(first.isFinishing());
		// Closed is logged before dismissed, and the launch below stays open, which shows that
		// finishing on back cleared the flag.
		assertTrue(managerLogs().contains("ad closed at placement home\nad dismissed at placement home\n"));
		assertFalse(show("interstitial", "second", "level").get().isFinishing());
	}

	@Test
	public void aRecreatedAdReportsAndFinishes() {
		ActivityController<AdActivity> shown = show("interstitial", "first", "home");
		Bundle saved = new Bundle();
		// The recreated activity gets the saved bundle and an intent with no extras, so the
		// expected "home" logs show the placement is taken from the saved state.
		shown.saveInstanceState(saved);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class);
		AdActivity recreated = Robolectric.buildActivity(AdActivity.class, intent).create(saved).get();
		assertTrue(recreated.isFinishing());
		assertTrue(managerLogs().contains("ad closed at placement home\nad dismissed at placement home\n"));
		assertFalse(show("interstitial", "second", "level").get().isFinishing());
	}

	@Test
	public void anUnknownFormatFailsReportsAndFreesTheNext() {
		// "video" is a format the activity does not handle, so creation fails and the activity
		// finishes.
		AdActivity failed = show("video", "first", "home").get();
		assertTrue(failed.isFinishing());
		assertTrue(managerLogs().contains("Error while creating Ad activity\nad failed at placement"));
		assertFalse(show("interstitial", "second", "level").get().isFinishing());
	}
}
