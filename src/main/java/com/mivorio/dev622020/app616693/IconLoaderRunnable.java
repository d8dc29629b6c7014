/*
 * The worker body for AsyncIconLoader. It takes requests off the loader's shared queue one at a
 * time and resolves each index to a drawable, either from the loader's cache or from its weakly
 * held TypedArray, then posts delivery to the loader's handler. Cache hits go out through
 * CachedIconDeliveryRunnable and fresh loads through IconDeliveryRunnable, so callbacks run on the
 * handler's thread rather than this one. It reads and writes the loader's fields directly, so the
 * queue, cache, handler and both references are state shared with the loader.
 */
package com.mivorio.dev622020.app616693;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderRunnable implements Runnable {
    final AsyncIconLoader loader;

    private IconLoaderRunnable(AsyncIconLoader loader) {
        this.loader = loader;
    }

    /**
     * The byte is ignored and only selects this constructor, which forwards to the private one.
     */
    IconLoaderRunnable(AsyncIconLoader loader, byte marker) {
        this(loader);
    }

    @Override
    public final void run() {
        // Drains the queue until it is empty, then returns. Locking on this runnable only keeps
        // its own runs from overlapping.
        synchronized (this) {
            while (loader.queue.size() > 0) {
                // Requests are served oldest first, and a null entry is skipped.
                IconRequest request = loader.queue.remove(0);
                if (request != null) {
                    // Both checks are needed because contains ignores whether the context is
                    // alive, while get does not.
                    if (loader.cache.contains(request.index) && loader.cache.get(request.index) != null) {
                        loader.handler.post(new CachedIconDeliveryRunnable(this, request));
                    } else {
                        // Either reference may be null or already cleared. Without a live context
                        // the request is dropped.
                        Context context = loader.contextRef != null ? loader.contextRef.get() : null;
                        TypedArray typedArray = loader.typedArrayRef != null ? loader.typedArrayRef.get() : null;
                        // The weakly held array may have been collected, so it is obtained again
                        // from the live context.
                        if (typedArray == null && context != null) {
                            loader.refreshTypedArray(context.getResources());
                            if (loader.typedArrayRef != null)
                                typedArray = loader.typedArrayRef.get();
                        }

                        // Out-of-range indexes and missing resources are dropped, and their
                        // callback is never called.
                        if (context != null && typedArray != null && request != null
                                && request.index >= 0 && request.index < 16777215
                                && request.index < typedArray.length()) {
                            try {
                                // A null drawable is neither cached nor delivered, so a later
                                // request for that index tries the array again.
                                Drawable drawable = typedArray.getDrawable(request.index);
                                if (drawable != null) {
                                    // The drawable is cached before delivery is posted, so later
                                    // requests for this index hit the cache.
                                    loader.cache.put(request.index, drawable);
                                    loader.handler.post(new IconDeliveryRunnable(this, request, drawable));
                                }
                            } catch (Resources.NotFoundException ignored) {}
                        }
                    }
                }
            }
        }
    }
}
