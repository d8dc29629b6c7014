/*
 * Carries one loaded drawable and hands it to the request's callback when run. Requests with a
 * null callback are skipped.
 */
package com.mivorio.dev622020.app616693;

import android.graphics.drawable.Drawable;

final class IconDeliveryRunnable implements Runnable {
    final IconLoaderRunnable loaderRunnable;
    final IconRequest request;
    final Drawable drawable;

    IconDeliveryRunnable(IconLoaderRunnable loaderRunnable, IconRequest request, Drawable drawable) {
        this.loaderRunnable = loaderRunnable;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // The request's callback may be null, in which case the drawable is simply dropped.
        if (request.callback != null) {
            request.callback.onLoaded(drawable);
        }
    }
}
