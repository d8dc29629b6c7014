/*
 * Shows or hides the progress of Custompage415039 as the web view loads.
 */
package com.mivorio.dev622020.app616693;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Custompage415039ChromeClient extends WebChromeClient {

	final Custompage415039 page;

	private Custompage415039ChromeClient(final Custompage415039 page) {
		this.page = page;
	}

	/**
	 * The byte is ignored and only selects this constructor, which forwards to the private one.
	 */
	Custompage415039ChromeClient(final Custompage415039 page, final byte ignored) {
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
