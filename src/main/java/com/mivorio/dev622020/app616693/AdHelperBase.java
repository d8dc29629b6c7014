/*
 * Gives each banner network its package-visible state and lifecycle hooks that do nothing unless
 * overridden. AdTaskQueue calls tryShowInView on whichever helper AdManager picks.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner network. The answers here are those of a network that never shows anything.
 */
public abstract class AdHelperBase {
	/**
	 * AdMobHelper checks this for null before asking for the next network, so if it is left unset,
	 * fallback stops.
	 */
	AdFallbackListener listener;
	boolean selectedByWeight;
	boolean enabled;

	protected boolean isAvailable() {
		return false;
	}

	protected boolean canShow(final Activity activity, final View container) {
		return false;
	}

	public boolean tryShowInView(final Activity activity, final ViewGroup layout, final AdRequest request) {
		return false;
	}

	/**
	 * AdMobHelper passes this priority to ViewFinder as the index of its container.
	 */
	protected int getPriority() {
		return 0;
	}

	void onActivityCreate(final Activity activity) {
	}

	void onActivityResume(final Activity activity) {
	}

	void onActivityPause(final Activity activity) {
	}
}
