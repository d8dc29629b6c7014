/*
 * Records the activity and intent when it is built and starts the intent on run, so the launch can
 * wait for a later callback such as an interstitial closing.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.content.Intent;

/**
 * A launch waiting for its interstitial: starts the intent from the activity.
 */
final class IntentLaunchTask implements Runnable {
	private final Activity activity;
	private final Intent intent;

	IntentLaunchTask(final Activity activity, final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}
