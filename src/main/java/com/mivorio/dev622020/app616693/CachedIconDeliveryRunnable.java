/*
 * Delivers an icon from the cache: when run, it looks up the request's index in the loader's cache
 * and passes the drawable it finds to the request's callback.
 */
package com.mivorio.dev622020.app616693;

import android.graphics.drawable.Drawable;

final class CachedIconDeliveryRunnable implements Runnable {
    final IconRequest request;
    final IconLoaderRunnable loaderRunnable;

    CachedIconDeliveryRunnable(IconLoaderRunnable loaderRunnable, IconRequest request) {
        this.loaderRunnable = loaderRunnable;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Drawable d = this.loaderRunnable.loader.cache.get(request.index);
            // A cache miss returns null, and then the callback is not called.
            if (d != null)
                request.callback.onLoaded(d);
        }
    }
}
