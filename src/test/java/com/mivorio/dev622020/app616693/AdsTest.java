/*
 * Drives the ad code under Robolectric, both through real pages and through the ad classes
 * directly, with AdView's resume and pause replaced by counters. AdCounters are static and shared
 * between tests, so each test reads them first and asserts on the difference. Several tests reach
 * private static fields of AdManager and AdTaskQueue by reflection, either to set up a case or to
 * read its result. Tests idle the main looper because ad callbacks and launches arrive as posted
 * work.
 */
package com.mivorio.dev622020.app616693;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * instrumentedPackages makes Robolectric instrument the ads library, so that CountingAdView can
 * replace AdView's resume and pause.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.CountingAdView.class,
		instrumentedPackages = "com.google.android.gms.ads")
public class AdsTest {
	/**
	 * Shaped like an AdMob unit id so that the helper accepts it and shows, unlike the id
	 * AdMobEntry carries, which the launch test shows being refused.
	 */
	private static final String WELL_FORMED_ID = "ca-app-pub-1234567890123456/1234567890";

	/** Counts the calls that the stand-in AdView answers with nothing. */
	@Implements(AdView.class)
	public static class CountingAdView extends ShadowViewGroup {
		int resumes;
		int pauses;

		@Implementation
		protected void resume() {
			resumes++;
		}

		@Implementation
		protected void pause() {
			pauses++;
		}
	}

	/** An action that notes how often it ran and how many ads had shown by then. */
	static class Recorder implements Runnable {
		final Runnable task;
		int runs;
		/**
		 * Stays -1 if the action never ran.
		 */
		int shownAtRun = -1;

		Recorder(final Runnable task) {
			this.task = task;
		}

		@Override
		public void run() {
			runs++;
			// Read before the wrapped task runs, so it reflects how many ads had shown at the
			// moment the action fired.
			shownAtRun = AdCounters.shownCount;
			if (task != null)
				task.run();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Past the 300 ms slide and fade animations. */
	private static void idlePastAnimations() {
		// Advances the looper clock as well as running due tasks, which plain idle() does not do.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	private static void networkOff() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the banner requests that follow fail instead of filling.
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	private static SlidingPanel panel(Activity page) {
		return (SlidingPanel) page.findViewById(R.id.adPanel);
	}

	/**
	 * Reflection reaches private fields; get and set work on static fields only, which is why they
	 * pass a null receiver.
	 */
	private static Field field(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static Object get(String name) throws Exception {
		return field(AdManager.class, name).get(null);
	}

	private static void set(String name, Object value) throws Exception {
		field(AdManager.class, name).set(null, value);
	}

	@Test
	public void openingPageShowsBannerInItsPanel() {
		int shown = AdCounters.shownCount;
		// setup runs create through resume, and the idle afterwards lets the banner load and its
		// panel open.
		Custompage414944 page = Robolectric.buildActivity(Custompage414944.class).setup().get();
		idle();
		SlidingPanel panel = panel(page);
		assertEquals(shown + 1, AdCounters.shownCount);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// One ad view in the panel: the first network filled, so no fallback added a second.
		assertEquals(1, panel.getChildCount());
		// The filled stand-in holds its placeholder.
		assertEquals(1, ((AdView) panel.getChildAt(0)).getChildCount());
		// AnimationStarter has started the slide-in.
		assertEquals(1, shadowOf(panel).getAnimations().size());
		assertTrue(shadowOf(panel).getAnimations().get(0) instanceof TranslateAnimation);
	}

	@Test
	public void withoutNetworkBannerFailsAndFallbackTriesAdMobOnce() {
		// Taken before the page is built, so that its banner request already sees no network.
		networkOff();
		int shown = AdCounters.shownCount;
		int failed = AdCounters.failedCount;
		Custompage412156 page = Robolectric.buildActivity(Custompage412156.class).setup().get();
		idle();
		SlidingPanel panel = panel(page);
		assertEquals(shown, AdCounters.shownCount);
		// The first try and the fallback's one more try of AdMob; then no network is left.
		assertEquals(failed + 2, AdCounters.failedCount);
		// The panel holds both ad views: the one that failed first and the fallback's.
		assertEquals(2, panel.getChildCount());
		// Each failure slides the panel out.
		assertEquals(2, shadowOf(panel).getAnimations().size());
		idlePastAnimations();
		// Once the slide-outs end, each ad view and the panel itself are GONE.
		assertEquals(View.GONE, panel.getChildAt(0).getVisibility());
		assertEquals(View.GONE, panel.getChildAt(1).getVisibility());
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void launchWaitsForItsInterstitial() throws Exception {
		Custompage414944 page = Robolectric.buildActivity(Custompage414944.class).setup().get();
		idle();
		// AdMobEntry's unit id is refused, and the launch still happens.
		int failed = AdCounters.failedCount;
		ActivityLauncher.startActivityByName(page, "Custompage412156", "Page");
		// Nothing starts synchronously: the launch waits on the interstitial, which resolves only
		// when the looper runs.
		assertNull(shadowOf(page).getNextStartedActivity());
		idle();
		assertEquals(failed + 1, AdCounters.failedCount);
		assertEquals(Custompage412156.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// A well-formed id: the ad shows and closes, then the launch runs.
		field(AdTaskQueue.class, "interstitial").set(null, new AdMobInterstitialHelper(WELL_FORMED_ID));
		// The helper swapped in above has an accepted id, so this launch takes the path where the
		// ad shows first.
		int shown = AdCounters.shownCount;
		Recorder launch = new Recorder(new IntentLaunchTask(page, new Intent(page, Custompage412163.class)));
		AdTaskQueue.enqueue(page, launch);
		assertNull(shadowOf(page).getNextStartedActivity());
		idle();
		// A value of shown + 1 at run time proves the ad showed before the launch ran.
		assertEquals(shown + 1, launch.shownAtRun);
		assertEquals(Custompage412163.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void displayTimingDecidesWhenTheActionRuns() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// Each timing is checked against one ad that fills and one that is refused; the assertion
		// messages name the timing.
		for (AdDisplayTiming timing : AdDisplayTiming.values()) {
			int shown = AdCounters.shownCount;
			Recorder filled = new Recorder(null);
			new AdMobInterstitialHelper(WELL_FORMED_ID).show(activity, timing, filled);
			assertEquals(timing.name(), 0, filled.runs);
			idle();
			assertEquals(timing.name(), 1, filled.runs);
			// RUN_BEFORE_SHOWING runs the action while the count is still at its baseline, and
			// every other timing runs it after the ad showed; with a baseline of 5, the former
			// records 5 and the rest record 6.
			int expected = timing == AdDisplayTiming.RUN_BEFORE_SHOWING ? shown : shown + 1;
			assertEquals(timing.name(), expected, filled.shownAtRun);

			Recorder refused = new Recorder(null);
			new AdMobEntry(-1, "AdMob").createHelper().show(activity, timing, refused);
			idle();
			// On a refused ad, only RUN_ON_CLOSED_OR_FAILED and HANDLED_BY_SUBCLASS run the
			// action; the other timings drop it.
			boolean runsOnFailure = timing == AdDisplayTiming.RUN_ON_CLOSED_OR_FAILED
					|| timing == AdDisplayTiming.HANDLED_BY_SUBCLASS;
			assertEquals(timing.name(), runsOnFailure ? 1 : 0, refused.runs);
		}
	}

	@Test
	public void pageResumeAndPauseReachTheBanner() {
		ActivityController<Custompage414944> controller = Robolectric.buildActivity(Custompage414944.class).setup();
		idle();
		// Shadow.extract yields the counting shadow behind the panel's first ad view.
		CountingAdView banner = (CountingAdView) Shadow.extract(panel(controller.get()).getChildAt(0));
		// setup has already resumed the page once, and that resume reached the banner.
		assertEquals(1, banner.resumes);
		assertEquals(0, banner.pauses);
		controller.pause();
		assertEquals(1, banner.pauses);
		controller.resume();
		assertEquals(2, banner.resumes);
	}

	@Test
	public void panelKeepsItsOpenStateThroughSavedState() {
		ActivityController<Custompage414944> controller = Robolectric.buildActivity(Custompage414944.class).setup();
		idle();
		assertEquals(View.VISIBLE, panel(controller.get()).getVisibility());
		Bundle saved = new Bundle();
		controller.pause().saveInstanceState(saved);
		// Through a parcel, as when the process is gone: SavedStateCreator rebuilds the state.
		Parcel parcel = Parcel.obtain();
		parcel.writeBundle(saved);
		parcel.setDataPosition(0);
		// The test's class loader is passed so that the bundle can find SavedState when it is
		// unparcelled later.
		Bundle restored = parcel.readBundle(getClass().getClassLoader());
		parcel.recycle();

		// No network: the new page's banner fails, so only the saved state can open the panel.
		networkOff();
		ActivityController<Custompage414944> again = Robolectric.buildActivity(Custompage414944.class);
		// Restore comes after start and before resume, which is the order a real recreation uses,
		// so the panel is open before the failing banner acts.
		again.create(restored).start().restoreInstanceState(restored).postCreate(restored).resume();
		SlidingPanel panel = panel(again.get());
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Then the failed banner closes it.
		again.visible();
		// With the window now visible, running past the animations lets the failing banner's
		// slide-out finish.
		idlePastAnimations();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void pickNetworkGivesAdMobAloneTheWholeSplit() throws Exception {
		set("adMobPercentage", -1);
		set("fallbackIndex", 2);
		// The pick below starts from an out-of-range percentage of -1 and a fallback index of 2,
		// and it rewrites both.
		AdManager manager = new AdManager();
		AdHelperBase helper = manager.pickNetwork();
		assertTrue(helper instanceof AdMobHelper);
		assertSame(manager, helper.listener);
		assertTrue(helper.selectedByWeight);
		// With AdMob as the only network, its percentage and its cut-off both come out as 100.
		assertEquals(100, get("adMobPercentage"));
		assertEquals(100, get("adMobCutOff"));
		// A weighted pick restarts the fallback chain.
		assertEquals(0, get("fallbackIndex"));

		// With AdMob disabled no network is counted and none is picked.
		set("adMobDisabled", true);
		// The finally restores the flag, because AdManager's fields are static and outlive this
		// test.
		try {
			assertNull(manager.pickNetwork());
		} finally {
			set("adMobDisabled", false);
		}
	}

	@Test
	public void fallbackScanPicksAdMobAtIndexOneThenNothing() throws Exception {
		Custompage414944 page = Robolectric.buildActivity(Custompage414944.class).setup().get();
		idle();
		LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
		SlidingPanel panel = panel(page);
		AdManager manager = new AdManager();
		// Picking first also resets fallbackIndex to 0, as the previous test shows.
		assertNotNull(manager.pickNetwork());
		// No view: no slot is used up.
		manager.getNextFallbackNetwork(page, null);
		assertEquals(0, get("fallbackIndex"));
		// A real container moves the slot from 0 to 1 and adds the fallback's ad view to the
		// panel.
		manager.getNextFallbackNetwork(page, content);
		assertEquals(1, get("fallbackIndex"));
		assertEquals(2, panel.getChildCount());
		// The next scan moves to 2 without adding a view: past index 1 no network is left.
		manager.getNextFallbackNetwork(page, content);
		assertEquals(2, get("fallbackIndex"));
		assertEquals(2, panel.getChildCount());
		// Runs the work the fallback posted while still inside this test.
		idle();
	}

	@Test
	public void pickInterstitialUsesTheOneAdMobEntry() {
		InterstitialHelperBase helper = AdSelector.pickInterstitial();
		assertTrue(helper instanceof AdMobInterstitialHelper);
		assertTrue(helper.selectedByWeight);
	}
}
