/*
 * Shows or hides the progress of Custompage414944 as the web view loads.
 */
package com.mivorio.dev622020.app616693;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Custompage414944ChromeClient extends WebChromeClient {

	final Custompage414944 page;

	private Custompage414944ChromeClient(final Custompage414944 page) {
		this.page = page;
	}

	/**
	 * The byte is ignored and only selects this constructor, which forwards to the private one.
	 */
	Custompage414944ChromeClient(final Custompage414944 page, final byte ignored) {
		this(page);
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
		// Only 100 hides the progress, and every lower value calls showProgress again.
		if (progress < 100) {
			page.showProgress();
		} else {
			page.hideProgress();
		}
	}
}
