// Stand-in for the Google Mobile Ads SDK, written for this project: no registry serves the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner. A fill shows a plain placeholder of the banner's size: the word "Ad" in white on a
 * solid dark blue.
 */
public final class AdView extends FrameLayout {
	private AdSize adSize;
	private String adUnitId;
	private AdListener adListener;

	public AdView(final Context context) {
		super(context);
	}

	public void setAdSize(final AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(final String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(final AdRequest request) {
		// The real SDK loads without a listener. Here a load with none set throws once the answer
		// is posted.
		final AdListener listener = adListener;
		AdRequest.load(getContext(), adUnitId, listener, new Runnable() {
			@Override
			public void run() {
				final float density = getResources().getDisplayMetrics().density;
				final TextView placeholder = new TextView(getContext());
				placeholder.setText("Ad");
				placeholder.setTextColor(Color.WHITE);
				placeholder.setBackgroundColor(Color.rgb(0x1a, 0x3a, 0x6b));
				placeholder.setGravity(Gravity.CENTER);
				addView(placeholder, new LayoutParams(Math.round(adSize.width * density),
						Math.round(adSize.height * density)));
				listener.onAdLoaded();
			}
		});
	}

	/** The stand-in refreshes nothing, so there is nothing to resume or pause. */
	public void resume() {
	}

	public void pause() {
	}
}
