/*
 * Robolectric tests for the drawer screens. Main and Main_3_ are opened and driven through drawer
 * taps, action bar items and WebView link handling, then checked by the asset URL their page
 * shows, their title and the activity they start. Helper methods wrap the shadow calls:
 * tapDrawerRow clicks a drawer row by position, started takes the next started intent, optionsMenu
 * rebuilds the menu, and drawerOpen advances the drawer's slide. The last tests cover the About
 * item on both screens, and that recreating a screen keeps its page and that page's action items.
 */
package com.app.healthapp;

import static com.app.healthapp.Screens.idle;
import static com.app.healthapp.Screens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.VideoView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.app.healthapp.fragments.ExamineFragment;
import com.app.healthapp.fragments.Ex_Look_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowVideoView;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Pages are loaded from the app's assets, so every expected URL is this prefix plus a file
	 * name.
	 */
	private static final String ASSET = "file:///android_asset/";

	private static <T extends Activity> T open(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().visible().get();
		idle();
		return activity;
	}

	private static void tapDrawerRow(Activity activity, int position) {
		// Positions follow the item array given to the configuration, starting with row 0.
		shadowOf((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(position);
	}

	private static String title(Activity activity) {
		return activity.getActionBar().getTitle().toString();
	}

	private static String started(Activity activity) {
		// Each call takes the next started intent off the shadow's queue, so repeated calls see
		// activities in the order they were started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The options menu as the action bar builds it, the shown fragment's items included. */
	private static RoboMenu optionsMenu(FragmentActivity activity) {
		RoboMenu menu = new RoboMenu(activity);
		// Goes through onCreatePanelMenu rather than onCreateOptionsMenu, so fragments that called
		// setHasOptionsMenu add their items too.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	/** Lets the drawer's slide run: nothing draws here, so its scroller is stepped by hand. */
	private static boolean drawerOpen(Activity activity) {
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		// Fifty steps of 20 ms give the slide one second of simulated time. Each step calls
		// computeScroll so the scroller actually moves.
		for (int i = 0; i < 50; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
		return drawer.isDrawerOpen(activity.findViewById(R.id.left_drawer));
	}

	@Test
	public void examineOpensOnTheMainStepAndItsDrawerRowsShowTheirScreens() {
		Main_3_ examine = open(Main_3_.class);
		assertEquals(ASSET + "chap_3_main.html", page(examine));
		assertEquals("Examine", title(examine));

		// Position 1 is a section header, so the adapter reports it as disabled.
		assertFalse(((ListView) examine.findViewById(R.id.left_drawer)).getAdapter().isEnabled(1));
		tapDrawerRow(examine, 1); // the section 200
		// Tapping the header leaves both the page and the title unchanged.
		assertEquals(ASSET + "chap_3_main.html", page(examine));
		assertEquals("Examine", title(examine));

		tapDrawerRow(examine, 2); // 201
		assertEquals(ASSET + "chap_3_position.html", page(examine));
		// This row changes the action bar title to its label.
		assertEquals("Position Posture", title(examine));
	}

	@Test
	public void actionBarItemsWalkTheStepsAndOpenTheDrawer() {
		Main_3_ examine = open(Main_3_.class);
		// Items are clicked by their raw ids, and each click is checked by the page that follows
		// it.
		shadowOf(examine).clickMenuItem(1360);
		assertEquals(ASSET + "chap_3_look.html", page(examine));
		shadowOf(examine).clickMenuItem(1371);
		assertEquals(ASSET + "chap_3_main.html", page(examine));
		shadowOf(examine).clickMenuItem(1372);
		assertEquals(ASSET + "chap_3_look.html", page(examine));
		shadowOf(examine).clickMenuItem(21);
		assertEquals(ASSET + "chap_3_pattern_pie_wedge.html", page(examine));

		shadowOf(examine).clickMenuItem(1370);
		// This item opens the drawer without changing the page.
		assertTrue(drawerOpen(examine));
		assertEquals(ASSET + "chap_3_pattern_pie_wedge.html", page(examine));
		// Home closes an open drawer and opens a closed one, through onOpenDrawer.
		shadowOf(examine).clickMenuItem(android.R.id.home);
		assertFalse(drawerOpen(examine));
		shadowOf(examine).clickMenuItem(android.R.id.home);
		assertTrue(drawerOpen(examine));
	}

	@Test
	public void aVideoItemStartsVideoStreamWhichPlaysTheClip() {
		Main_3_ examine = open(Main_3_.class);
		// This item starts VideoStream, with the clip's URL as an extra, instead of changing the
		// page.
		shadowOf(examine).clickMenuItem(1351);
		Intent intent = shadowOf(examine).getNextStartedActivity();
		assertEquals(VideoStream.class.getName(), intent.getComponent().getClassName());

		// Built from the same intent, so VideoStream reads the extra the examine screen put into
		// it.
		VideoStream stream = Robolectric.buildActivity(VideoStream.class, intent).setup().get();
		// The VideoView is the only child of the content view, because VideoStream sets it as the
		// whole layout.
		VideoView video = (VideoView) ((ViewGroup) stream.findViewById(android.R.id.content)).getChildAt(0);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals("http://videos.example/healthapp/clips/05_clip_lookatbreasts.mp4", shadow.getVideoURIString());
		// START shows that onCreate called start right after setting the URI.
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
	}

	@Test
	public void eachStepsLinkMovesOnToTheNextStep() throws Exception {
		Main_3_ examine = open(Main_3_.class);
		// The order in which the pages link to each other, from the first step to the last.
		String[] steps = { "chap_3_main", "chap_3_look", "chap_3_feel_main", "chap_3_position",
				"chap_3_where", "chap_3_technique", "chap_3_pattern" };
		Pattern link = Pattern.compile("href=\"([^\"]+)\"");
		for (int i = 0; i + 1 < steps.length; i++) {
			assertEquals(ASSET + steps[i] + ".html", page(examine));
			WebView web = Screens.webView(examine);
			// An unrelated asset URL must not change the page, so only the page's own link moves
			// the screen on.
			shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ASSET + "other.html");
			assertEquals(ASSET + steps[i] + ".html", page(examine));

			InputStream in = examine.getAssets().open(steps[i] + ".html");
			// Reads the whole asset as one token and takes the first href in it as the link to the
			// next step.
			Matcher href = link.matcher(new Scanner(in).useDelimiter("\\A").next());
			assertTrue(href.find());
			// Passing that link to the WebViewClient must bring up the next step, which the top of
			// the next round checks. Seven steps give six links.
			shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ASSET + href.group(1));
		}
		// Ends on the last step, whose link is never followed.
		assertEquals(ASSET + "chap_3_pattern.html", page(examine));
	}

	@Test
	public void mainOpensOnTheIntroductionAndItsDrawerReachesEachTarget() {
		Main main = open(Main.class);
		// The introduction loads into its own WebView, found by id, so its URL is read there
		// rather than through page.
		assertEquals(ASSET + "introduction.html", shadowOf((WebView) main.findViewById(R.id.intro_webview)).getLastLoadedUrl());
		tapDrawerRow(main, 1);
		assertEquals(ASSET + "chap_1.html", page(main));
		tapDrawerRow(main, 2);
		assertEquals(ASSET + "chap_2.html", page(main));
		// Rows 3 to 5 start activities instead of swapping fragments, and each started call
		// returns the newest intent in order.
		tapDrawerRow(main, 3);
		assertEquals(Main_3_.class.getName(), started(main));
		tapDrawerRow(main, 4);
		assertEquals(MySchedule.class.getName(), started(main));
		tapDrawerRow(main, 5);
		assertEquals(Register.class.getName(), started(main));
		tapDrawerRow(main, 0);
		// commit runs the transaction later rather than at once, so idle lets it finish before the
		// intro WebView is looked up.
		idle();
		assertEquals(ASSET + "introduction.html", shadowOf((WebView) main.findViewById(R.id.intro_webview)).getLastLoadedUrl());
	}

	@Test
	public void aboutIsInTheActionBarAndOpensTheTermsShowingHelp() {
		// The same checks run for both drawer screens, each opened fresh.
		for (Class<? extends FragmentActivity> type : new Class[] { Main.class, Main_3_.class }) {
			FragmentActivity activity = open(type);
			MenuBuilder menu = new MenuBuilder(activity);
			((com.actionbarsherlock.app.SherlockFragmentActivity) activity).onCreateOptionsMenu(menu);
			assertNotNull(menu.findItem(R.id.mnu_about));
			shadowOf(activity).clickMenuItem(R.id.mnu_about);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(TermsActivity.class.getName(), intent.getComponent().getClassName());
			// Built from the started intent. idle lets the fragment's transaction commit before
			// the fragment's WebView is read.
			TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
			idle();
			assertEquals(ASSET + "help.html", shadowOf((WebView) terms.findViewById(R.id.intro_webview)).getLastLoadedUrl());
		}
	}

	/** A recreated screen (a rotation) keeps the page it showed and that page's action items. */
	@Test
	public void recreatingKeepsTheShownPageAndItsActionItems() {
		// Both screens are moved off their first page before being recreated, so a screen that
		// rebuilt only its first page would fail the checks below.
		ActivityController<Main_3_> examine = Robolectric.buildActivity(Main_3_.class).setup().visible();
		shadowOf(examine.get()).clickMenuItem(1360);
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup().visible();
		tapDrawerRow(main.get(), 1);
		idle();

		// recreate destroys the instance and builds a new one from its saved state, which is the
		// path a rotation takes.
		assertEquals(ASSET + "chap_3_look.html", page(examine.recreate().get()));
		assertEquals(ASSET + "chap_1.html", page(main.recreate().get()));
		// These items exist after recreation only if setHasOptionsMenu was turned on again for the
		// restored fragment, as Main.onCreate does.
		assertNotNull(optionsMenu(examine.get()).findItem(Ex_Look_Fragment.ACT_NEXT));
		assertNotNull(optionsMenu(main.get()).findItem(ExamineFragment.ACT_NEXT_EXF));
	}
}
