package com.mivorio.dev622020.app616693;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads icons from the icon array off the UI thread. Results come back through the handler, on the
 * thread that built this loader.
 */
public final class AsyncIconLoader {
    final Handler handler;
    final IconLoaderThread loaderRunnable;
    final ArrayList queue;
    final IconCache cache;
    WeakReference contextRef;
    WeakReference typedArrayRef;
    private int iconArrayResId;
    Thread loaderThread;

    AsyncIconLoader(IconCache cache, Context context) {
        this.handler = new Handler();
        this.loaderRunnable = new IconLoaderThread(this, (byte)0);
        this.contextRef = null;
        this.typedArrayRef = null;
        this.iconArrayResId = 0;
        // The thread is created here but not started.
        this.loaderThread = new Thread(this.loaderRunnable);
        this.cache = cache;
        this.queue = new ArrayList();
        this.iconArrayResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference(context);
        Resources resources = context.getResources();
        // If resources are null, typedArrayRef stays null, and the loader thread obtains the array
        // later.
        if (resources != null)
            this.typedArrayRef = new WeakReference(resources.obtainTypedArray(R.array.activity_000_icons));
    }

    /**
     * Does nothing when no array was obtained or it has already been collected.
     */
    public final void recycleTypedArray() {
        if (this.typedArrayRef != null) {
            TypedArray typedArray = (TypedArray) this.typedArrayRef.get();
            if (typedArray != null)
                typedArray.recycle();
        }
    }

    /**
     * The old array is recycled first, then the same array resource is obtained again.
     */
    public final void refreshTypedArray(Resources resources) {
        recycleTypedArray();
        if (resources != null)
            this.typedArrayRef = new WeakReference(resources.obtainTypedArray(iconArrayResId));
    }
}
