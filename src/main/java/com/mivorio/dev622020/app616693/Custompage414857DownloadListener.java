/*
 * Sends any download the web view meets to another app, as an ACTION_VIEW intent for its URL,
 * started through ActivityLauncher from the page.
 */
package com.mivorio.dev622020.app616693;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class Custompage414857DownloadListener implements DownloadListener {
    final Custompage414857 page;

    Custompage414857DownloadListener(Custompage414857 page) {
        this.page = page;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used. User agent, content disposition, MIME type and length are all
        // ignored, so the intent carries no type.
        ActivityLauncher.startIntent(page, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
