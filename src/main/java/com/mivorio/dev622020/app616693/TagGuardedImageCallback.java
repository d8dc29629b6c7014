package com.mivorio.dev622020.app616693;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Holds the view softly and applies the drawable only while the view is still waiting for this index.
 */
public final class TagGuardedImageCallback implements DrawableCallback {
    private final SoftReference<ImageView> targetRef;
    private final int targetIndex;

    public TagGuardedImageCallback(ImageView imageView, int index) {
        targetRef = new SoftReference<ImageView>(imageView);
        targetIndex = index;
    }

    @Override
    public final void onLoaded(Drawable drawable) {
        ImageView imageView = targetRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            // A recycled view whose tag now names another index is left untouched. The tag is cleared
            // so a repeat delivery for this index is ignored.
            if (tag != null && tag instanceof Integer && ((Integer) tag).intValue() == targetIndex) {
                imageView.setTag(null);
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
