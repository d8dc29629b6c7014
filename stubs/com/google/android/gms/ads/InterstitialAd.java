// Stand-in for the Google Mobile Ads SDK, written for this project: no registry serves the SDK.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. show() reports it opened, then closed.
 */
public final class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(final Context context) {
		this.context = context;
	}

	public void setAdUnitId(final String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(final AdRequest request) {
		final AdListener listener = adListener;
		AdRequest.load(context, adUnitId, listener, new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded();
			}
		});
	}

	/**
	 * Unlike the real SDK, this reports opened and then closed even when no ad has loaded, and it
	 * shows nothing.
	 */
	public void show() {
		adListener.onAdOpened();
		adListener.onAdClosed();
	}
}
