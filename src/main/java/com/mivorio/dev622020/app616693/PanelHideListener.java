/*
 * Animation callback that hides a sliding panel completely once its animation ends; start and
 * repeat events are ignored.
 */
package com.mivorio.dev622020.app616693;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener implements Animation.AnimationListener {

	final SlidingPanel panel;

	PanelHideListener(final SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// GONE also removes the panel from layout, unlike INVISIBLE.
		panel.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}
}
