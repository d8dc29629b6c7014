/*
 * Turns the web view's load progress into the progress indicator of Custompage412156.
 */
package com.mivorio.dev622020.app616693;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Custompage412156ChromeClient extends WebChromeClient {
    final Custompage412156 page;

    Custompage412156ChromeClient(Custompage412156 page) {
        this.page = page;
    }

    /** Under 100 the progress shows; showProgress keeps it pending until the menu exists. */
    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // Every value below 100 calls showProgressIndicator again, so repeated calls must be
        // harmless. Only 100 hides the indicator.
        if (progress < 100) {
            page.showProgress = true;
            page.showProgressIndicator();
        } else {
            page.showProgress = false;
            page.hideProgressIndicator();
        }
    }
}
