// Stand-in for the Google Mobile Ads SDK, written for this project: no registry serves the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

public final class AdRequest {
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d{16}/\\d{10}");

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/**
	 * The load that AdView and InterstitialAd share. It answers on the main looper: a network error
	 * when there is no connected active network, an invalid request when the ad unit id is not
	 * well formed, and otherwise a fill.
	 */
	static void load(final Context context, final String adUnitId, final AdListener listener, final Runnable fill) {
		// Unlike the real SDK, this fetches nothing and never reports no fill: any well-formed id
		// on a connected network fills.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				final ConnectivityManager connectivity =
						(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo network = connectivity.getActiveNetworkInfo();
				if (network == null || !network.isConnected()) {
					listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
				} else if (!AD_UNIT_ID.matcher(adUnitId).matches()) {
					listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
				} else {
					fill.run();
				}
			}
		});
	}
}
