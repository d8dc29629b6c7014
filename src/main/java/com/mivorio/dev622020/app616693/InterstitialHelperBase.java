/*
 * The type that AdTaskQueue holds. AdMobInterstitialHelper implements show with a fresh ad for
 * each call.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;

/**
 * An interstitial network. show runs the action at the time the timing names.
 */
abstract class InterstitialHelperBase {
	boolean selectedByWeight;

	abstract void show(Activity activity, AdDisplayTiming timing, Runnable action);
}
