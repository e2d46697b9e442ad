/*
 * Tests SplashActivity's timed sequence under Robolectric. The splash image starts invisible and
 * is later made visible. Only after that is Main started for a result with request code 1221. When
 * Main's result comes back, the splash finishes.
 */
package com.app.healthapp;

import static com.app.healthapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void showsTheImageThenStartsMainAndFinishesWhenMainReturns() throws Exception {
		final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		final View image = splash.findViewById(R.id.splashscreen);
		assertEquals(View.INVISIBLE, image.getVisibility());

		waitFor(() -> image.getVisibility() == View.VISIBLE);
		// Once the image shows, nothing has been started yet, so Main is launched in a later step,
		// not together with the reveal.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(Main.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1221, started.requestCode);

		assertFalse(splash.isFinishing());
		// Delivers RESULT_OK as if Main had returned. The splash is still running just before this
		// call and finishing right after it.
		shadowOf(splash).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertTrue(splash.isFinishing());
	}
}
