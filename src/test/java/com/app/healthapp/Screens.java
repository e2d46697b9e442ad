/*
 * Helpers the Robolectric tests share. They run work posted to the main looper, poll a condition
 * while other threads finish, and search a window's view tree for a text or a content description.
 * shows and page idle the looper first, so UI updates posted by callbacks land before anything is
 * read.
 */
package com.app.healthapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.concurrent.Callable;

/** What the tests read off a screen, and waiting for work on other threads. */
final class Screens {

	static void idle() {
		// Runs the tasks posted to the main looper so far, so that view changes queued by
		// callbacks take effect before the caller reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, for at most 10 s. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// 500 rounds of a 20 ms sleep make the 10 s limit. Each round idles the looper, so a
		// result posted back from another thread is applied before the condition is tried again.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			idle();
		}
		// The condition is checked once more after the loop, so running out of rounds fails the
		// test instead of returning quietly.
		assertTrue(condition.call());
	}

	/** Whether the activity's window shows a text, or a control described, exactly so. */
	static boolean shows(Activity activity, String text) {
		idle();
		return find(activity.getWindow().getDecorView(), text) != null;
	}

	static View find(View view, String text) {
		// The search is depth-first. A view matches on its own content description or, for a
		// TextView, on its whole text, and the first match in child order wins.
		if (text.equals(String.valueOf(view.getContentDescription()))
				|| view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The page the fragment in content_frame shows. */
	static String page(FragmentActivity activity) {
		idle();
		return shadowOf(webView(activity)).getLastLoadedUrl();
	}

	static WebView webView(FragmentActivity activity) {
		View v = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
		// The fragment's root may itself be the WebView. Otherwise the WebView is looked up inside
		// that root by exam_webview.
		return v instanceof WebView ? (WebView) v : (WebView) v.findViewById(R.id.exam_webview);
	}
}
