/*
 * Each show builds a fresh InterstitialAd and listener, so nothing carries over between calls.
 * RUN_BEFORE_SHOWING and RUN_AFTER_SHOWING both fire inside onAdLoaded, around the call to show.
 * RUN_ON_CLOSED waits for close. RUN_ON_CLOSED_OR_FAILED and HANDLED_BY_SUBCLASS also fire on a
 * failed load. A timing that none of these branches names never runs the action.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one AdMob interstitial per show, shows it when it loads, and runs the action at the time
 * the AdDisplayTiming names (HANDLED_BY_SUBCLASS: on close or failure).
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {
	private final String adUnitId;

	AdMobInterstitialHelper(final String adUnitId) {
		this.adUnitId = adUnitId;
	}

	@Override
	final void show(final Activity activity, final AdDisplayTiming timing, final Runnable action) {
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(adUnitId);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (timing == AdDisplayTiming.RUN_BEFORE_SHOWING) {
					action.run();
				}
				interstitial.show();
				if (timing == AdDisplayTiming.RUN_AFTER_SHOWING) {
					action.run();
				}
			}

			@Override
			public void onAdOpened() {
				// Counted when the ad opens rather than when it loads.
				AdCounters.shownCount++;
			}

			@Override
			public void onAdClosed() {
				if (timing == AdDisplayTiming.RUN_ON_CLOSED || timing == AdDisplayTiming.RUN_ON_CLOSED_OR_FAILED
						|| timing == AdDisplayTiming.HANDLED_BY_SUBCLASS) {
					action.run();
				}
			}

			@Override
			public void onAdFailedToLoad(final int errorCode) {
				AdCounters.failedCount++;
				// With RUN_ON_CLOSED, a failed load leaves the action unrun. Only the two timings
				// listed here cover failure.
				if (timing == AdDisplayTiming.RUN_ON_CLOSED_OR_FAILED || timing == AdDisplayTiming.HANDLED_BY_SUBCLASS) {
					action.run();
				}
			}
		});
		interstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}
}
