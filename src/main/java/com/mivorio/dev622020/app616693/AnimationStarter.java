/*
 * Starts a given animation on a view when run. The view is held weakly, so a pending task does not
 * keep the view alive.
 */
package com.mivorio.dev622020.app616693;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        // Only the view is held weakly. The animation is held strongly until this task is dropped.
        this.viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = this.viewRef.get();
        // A view that is gone or already collected is not animated.
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }
}
