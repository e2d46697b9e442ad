package com.app.healthapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.app.healthapp.appdrawer.NavDrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import signin.SignInServer;

/**
 * Stand-in for the phone that the app runs on: it does the host's part and no more. It starts the
 * sign-in stand-in at CommonUtils' address, launches the manifest's launcher activity under
 * Robolectric, lets SplashActivity's own timer start Main, brings Main up as Android would, prints
 * what the screen shows and writes target/main-screen.png. The README's start command runs it;
 * it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		SignInServer signIn = new SignInServer(java.net.URI.create(CommonUtils.SIGN_IN_URL).getPort());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("Started " + launcher.getClass().getSimpleName());

		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(launcher).getNextStartedActivity();
		}
		Activity home = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Screen: " + home.getClass().getSimpleName());
		System.out.println("Action bar title: " + home.getActionBar().getTitle());
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			System.out.println("Drawer row: " + ((NavDrawerItem) drawer.getAdapter().getItem(i)).getLabel());
		}
		WebView page = (WebView) home.findViewById(R.id.intro_webview);
		System.out.println("Page: " + shadowOf(page).getLastLoadedUrl());

		View screen = home.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/main-screen.png");
		signIn.stop();
	}
}
