// Stand-in for the Google Mobile Ads SDK, written for this project: no registry serves the SDK.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	/** In dp. */
	final int width;
	final int height;

	private AdSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}
}
