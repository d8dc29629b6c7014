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
    final IconLoaderRunnable loaderRunnable;
    final ArrayList<IconRequest> queue;
    final IconCache cache;
    WeakReference<Context> contextRef;
    WeakReference<TypedArray> typedArrayRef;
    private int iconArrayResId;
    Thread loaderThread;

    AsyncIconLoader(IconCache cache, Context context) {
        this.handler = new Handler();
        this.loaderRunnable = new IconLoaderRunnable(this, (byte)0);
        this.contextRef = null;
        this.typedArrayRef = null;
        this.iconArrayResId = 0;
        // The thread is created here but not started.
        this.loaderThread = new Thread(this.loaderRunnable);
        this.cache = cache;
        this.queue = new ArrayList<IconRequest>();
        this.iconArrayResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<Context>(context);
        Resources resources = context.getResources();
        // If resources are null, typedArrayRef stays null, and the loader thread obtains the array
        // later.
        if (resources != null)
            this.typedArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
    }

    /**
     * Does nothing when no array was obtained or it has already been collected.
     */
    public final void recycleTypedArray() {
        if (this.typedArrayRef != null) {
            TypedArray typedArray = this.typedArrayRef.get();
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
            this.typedArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayResId));
    }

    /**
     * Queues the icon at the given index of the icon array; the callback receives it on this
     * loader's handler thread. The loader thread starts when it is not running, as a new thread
     * over the same runnable once the last one ended.
     */
    public final void loadIcon(int index, DrawableCallback callback) {
        IconRequest request = new IconRequest(this, (byte)0);
        request.index = index;
        request.callback = callback;
        // The runnable drains the queue under its own lock. With the lock held here, a thread
        // blocked on it will drain this request too; any other may be past its loop, so a new
        // thread over the same runnable is started.
        synchronized (this.loaderRunnable) {
            this.queue.add(request);
            if (this.loaderThread.getState() != Thread.State.BLOCKED) {
                if (this.loaderThread.getState() != Thread.State.NEW)
                    this.loaderThread = new Thread(this.loaderRunnable);
                this.loaderThread.start();
            }
        }
    }
}
