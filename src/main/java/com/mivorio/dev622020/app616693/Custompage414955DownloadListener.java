/*
 * Sends any download to another app as an ACTION_VIEW intent for its URL, started from the page
 * through ActivityLauncher.
 */
package com.mivorio.dev622020.app616693;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class Custompage414955DownloadListener implements DownloadListener {

	final Custompage414955 page;

	Custompage414955DownloadListener(final Custompage414955 page) {
		this.page = page;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used and the MIME type is dropped, so the intent carries no type.
		ActivityLauncher.startIntent(page, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
