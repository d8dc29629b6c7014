/*
 * Routes links for the web view of Custompage414944: web and file links load in place, and any
 * other scheme leaves the app as an intent.
 */
package com.mivorio.dev622020.app616693;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class Custompage414944WebClient extends WebViewClient {

	final Custompage414944 page;

	private Custompage414944WebClient(final Custompage414944 page) {
		this.page = page;
	}

	/**
	 * The byte is ignored and only selects this constructor, which forwards to the private one.
	 */
	Custompage414944WebClient(final Custompage414944 page, final byte ignored) {
		this(page);
	}

	/**
	 * http, https and file URLs stay in the web view; any other scheme goes out as ACTION_VIEW.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
			return false;
		}
		ActivityLauncher.startIntent(page, new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
