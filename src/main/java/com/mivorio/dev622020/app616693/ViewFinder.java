/*
 * A parent that is not a ViewGroup yields null, and so does an index outside the child range,
 * since getChildAt returns null there.
 */
package com.mivorio.dev622020.app616693;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a network's ad container: the child of the content layout at the network's priority.
 */
final class ViewFinder {
	static View findView(final View parent, final int priority) {
		if (parent instanceof ViewGroup) {
			return ((ViewGroup) parent).getChildAt(priority);
		}
		return null;
	}
}
