// Stand-in for the Google Mobile Ads SDK, written for this project: no registry serves the SDK.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(final int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
