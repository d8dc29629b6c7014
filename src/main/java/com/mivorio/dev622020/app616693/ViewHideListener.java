/*
 * Animation callback that hides a view when its animation ends, holding the view only weakly so
 * that the listener does not keep it alive.
 */
package com.mivorio.dev622020.app616693;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewHideListener implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int hideVisibility;

    public ViewHideListener(final View view) {
	viewRef = new WeakReference<View>(view);
	// Always GONE, so the view also gives up its layout space.
	hideVisibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
	// The view may have been garbage-collected by the time the animation ends; in that case
	// nothing happens.
	final View view = viewRef.get();
	if (view != null) {
	    view.setVisibility(hideVisibility);
	}
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
