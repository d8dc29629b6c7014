/*
 * Ad helper that never offers an ad: it reports itself unavailable, refuses every view, declines
 * every container and has priority 0. AdManager only forwards lifecycle events to it once it
 * exists.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdHelperA extends AdHelperBase {

	@Override
	protected final boolean isAvailable() {
		return false;
	}

	@Override
	protected final boolean canShow(final Activity activity, final View view) {
		return false;
	}

	@Override
	protected final int getPriority() {
		return 0;
	}

	@Override
	public final boolean tryShowInView(final Activity activity,
			final ViewGroup containerView, final AdRequest adRequest) {
		return false;
	}
}
