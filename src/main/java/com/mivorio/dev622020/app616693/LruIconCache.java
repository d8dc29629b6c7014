/*
 * Implements IconCache on top of Picasso's LruCache, keyed by the decimal string of the integer
 * key and storing bitmaps. put turns any drawable into a bitmap. get wraps a stored bitmap in a
 * new BitmapDrawable using the resources of a context that is held weakly.
 */
package com.mivorio.dev622020.app616693;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache {
    private final LruCache lruCache;
    private WeakReference<Context> contextRef;

    public LruIconCache(Context context) {
        this.contextRef = null;
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final Drawable get(int key) {
        // The key is stored as text, so key 7 is looked up as "7".
        Bitmap bitmap = this.lruCache.get(Integer.toString(key));
        Context context = this.contextRef != null ? this.contextRef.get() : null;
        Resources resources = context != null ? context.getResources() : null;
        // Returns null when the key is not cached, and also when the context has been collected,
        // because a BitmapDrawable is built here with its resources.
        return bitmap != null && resources != null ? new BitmapDrawable(resources, bitmap) : null;
    }

    @Override
    public final void put(int key, Drawable drawable) {
        Bitmap source = null;
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable is stored as its own bitmap, with no copy made here.
            source = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // draw non-bitmap drawables into a bitmap of at least 1x1 pixels
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            // A drawable with no intrinsic size reports -1 here, which becomes 1, so it is drawn
            // into a 1x1 bitmap.
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            // Sets the bounds to the whole bitmap so the drawable fills it when drawn.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        if (source != null)
            this.lruCache.set(Integer.toString(key), source);
    }

    @Override
    public final boolean contains(int key) {
        // Checks only the bitmap and needs no context, so contains can return true while get
        // returns null after the context is gone.
        return this.lruCache.get(Integer.toString(key)) != null;
    }
}
