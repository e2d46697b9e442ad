/*
 * Runs a splash screen from a one-second Timer. The TimerTask counts ticks, shows the splash image
 * on the second tick, launches Main on the fourth and then stops the timer. When Main returns with
 * request code 1221, the splash finishes itself, so it closes once Main is done.
 */
package com.app.healthapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This feature must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_splash);
		timer = new Timer();
		// Fires every 1000 ms from now on a background thread. The image appears at about 1 s and
		// Main starts at about 3 s, when the timer is cancelled.
		timer.scheduleAtFixedRate(new SplashTask(), new Date(), 1000);

		TextView copyRightText = (TextView) findViewById(R.id.textCopyright);
		copyRightText.setText(Html.fromHtml("&copy;2014 Altus Health org."));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1221) {
			finish();
		}
	}

	private Timer timer;
	public int counter = 0;

	class SplashTask extends TimerTask {
		@Override
		public void run() {
			// The task runs on the timer's own thread, so the view change is posted to the UI
			// thread.
			if (counter == 1) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((ImageView) findViewById(R.id.splashscreen))
								.setVisibility(View.VISIBLE);
					}
				});

			}
			if (counter == 3) {
				Intent intent = new Intent(getBaseContext(), Main.class);
				startActivityForResult(intent, 1221);
				timer.cancel();
			}
			// counter is changed only on the timer thread; the first tick sees 0 because the
			// schedule starts at the current time.
			counter++;
		}

	}
}
