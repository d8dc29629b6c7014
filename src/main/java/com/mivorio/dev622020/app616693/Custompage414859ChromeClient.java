/*
 * Turns the web view's load progress into the progress indicator of Custompage414859.
 */
package com.mivorio.dev622020.app616693;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Custompage414859ChromeClient extends WebChromeClient {
    final Custompage414859 page;

    Custompage414859ChromeClient(Custompage414859 page) {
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
