/*
 * Static entry points the pages call from their lifecycle. init reports the creation to AdManager,
 * asks it for a network and lets that helper try the layout, while resume and pause are forwarded
 * to AdManager. The interstitial is chosen once by prepare.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Ties the ads to the pages' lifecycle and to launches: a banner when a page is created, and an
 * interstitial before each launch, which runs once the interstitial closes or fails.
 */
public final class AdTaskQueue {
	private static final AdManager adManager = new AdManager();
	/**
	 * Null until prepare runs, or when AdSelector finds none. In both cases enqueue runs tasks
	 * directly.
	 */
	private static InterstitialHelperBase interstitial;

	static void init(final Activity activity, final LinearLayout layout, final AdRequest request) {
		AdManager.notifyCreate(activity);
		// A null pick means this page gets no banner, and the result of tryShowInView is ignored.
		final AdHelperBase helper = adManager.pickNetwork();
		if (helper != null) {
			helper.tryShowInView(activity, layout, request);
		}
	}

	static void onResume(final Activity activity) {
		AdManager.notifyResume(activity);
	}

	static void onPause(final Activity activity) {
		AdManager.notifyPause(activity);
	}

	// Hook points: nothing in the app gives them work.
	static void onStart(final Activity activity) {
	}

	static void onStop(final Activity activity) {
	}

	static void onBackPressed(final Activity activity) {
	}

	static void onDestroy(final Activity activity) {
	}

	static void prepare() {
		interstitial = AdSelector.pickInterstitial();
	}

	static void enqueue(final Activity activity, final Runnable task) {
		if (AdCounters.isAdsDisabled() || interstitial == null) {
			task.run();
		} else {
			// RUN_ON_CLOSED_OR_FAILED runs the task after the ad closes or when it fails to load,
			// so a waiting launch still happens if loading fails.
			interstitial.show(activity, AdDisplayTiming.RUN_ON_CLOSED_OR_FAILED, task);
		}
	}
}
