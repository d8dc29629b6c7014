/*
 * Shows an AdMob banner inside a SlidingPanel. tryShowInView finds the panel and canShow builds a
 * banner there and starts its load. The listener then either opens the panel on load, or fades the
 * banner, closes the panel and hands the content layout to the fallback listener on failure.
 * loaded and adView refer only to the latest banner, and both callbacks update the shared
 * AdCounters.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The one enabled banner network. Its container is the ad panel, child 0 of the content layout.
 * Every try adds a new AdView to the panel; a failed one stays there, hidden.
 */
public final class AdMobHelper extends AdHelperBase {
	private AdView adView;
	/**
	 * Set only by the load callbacks, so isAvailable stays false until the latest banner loads and
	 * turns false again after any failure.
	 */
	private boolean loaded;

	@Override
	protected final boolean isAvailable() {
		return loaded;
	}

	@Override
	protected final int getPriority() {
		return 0;
	}

	@Override
	public final boolean tryShowInView(final Activity activity, final ViewGroup layout, final AdRequest request) {
		final View container = ViewFinder.findView(layout, getPriority());
		// True means a load was started, not that an ad is showing. The outcome arrives later
		// through the listener.
		return container != null && canShow(activity, container);
	}

	@Override
	protected final boolean canShow(final Activity activity, final View container) {
		// The cast assumes the child found by priority is a SlidingPanel. Its parent is the layout
		// handed to the next network.
		final SlidingPanel panel = (SlidingPanel) container;
		final View contentLayout = (View) panel.getParent();
		final AdView banner = new AdView(activity);
		banner.setAdSize(AdSize.BANNER);
		banner.setAdUnitId(activity.getString(R.string.admob_banner_unit_id));
		panel.addView(banner);
		// Overwrites any earlier banner, so pause and resume after a retry reach only the newest
		// one.
		adView = banner;
		banner.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				loaded = true;
				AdCounters.shownCount++;
				panel.open();
			}

			@Override
			public void onAdFailedToLoad(final int errorCode) {
				loaded = false;
				AdCounters.failedCount++;
				final AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
				// The banner fades over 300 ms before ViewHideListener takes over. The panel
				// closes at once, without waiting for the fade.
				fadeOut.setDuration(300);
				fadeOut.setAnimationListener(new ViewHideListener(banner));
				banner.startAnimation(fadeOut);
				panel.close();
				if (listener != null) {
					listener.getNextFallbackNetwork(activity, contentLayout);
				}
			}
		});
		// The SDK's AdRequest is written out in full because this package has its own AdRequest
		// enum with the same simple name.
		banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		return true;
	}

	@Override
	final void onActivityResume(final Activity activity) {
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	final void onActivityPause(final Activity activity) {
		if (adView != null) {
			adView.pause();
		}
	}
}
