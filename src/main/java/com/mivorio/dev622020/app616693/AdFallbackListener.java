/*
 * AdMobHelper calls getNextFallbackNetwork with its content layout after a banner fails to load.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.view.View;

/**
 * Told by a banner helper when its ad failed, so the next network in the fallback order can try.
 */
public interface AdFallbackListener {
	void resetFallbackIndex();

	void getNextFallbackNetwork(Activity activity, View activityView);
}
