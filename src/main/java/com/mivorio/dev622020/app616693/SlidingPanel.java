/*
 * A LinearLayout that shows or hides itself by sliding one full height up or down, and that
 * records in its saved state whether it was visible. open makes it visible at once and posts an
 * AnimationStarter for the slide-in. close starts the slide-out directly, leaves visibility
 * unchanged, and passes the animation's callbacks to PanelHideListener. On restore, the saved flag
 * maps back to VISIBLE or GONE.
 */
package com.mivorio.dev622020.app616693;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * The ad panel: slides in from above when a banner fills and slides out when it fails. Whether it
 * is open survives a recreation of the page.
 */
public class SlidingPanel extends LinearLayout {

	public SlidingPanel(final Context context) {
		super(context);
	}

	public SlidingPanel(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	void open() {
		setVisibility(View.VISIBLE);
		// Y runs from -1 to 0 of the panel's own height: a 50 px panel starts drawn 50 px higher
		// and settles into place over 300 ms.
		final TranslateAnimation slideIn = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
		slideIn.setDuration(300);
		post(new AnimationStarter(this, slideIn));
	}

	void close() {
		final TranslateAnimation slideOut = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
		slideOut.setDuration(300);
		slideOut.setAnimationListener(new PanelHideListener(this));
		startAnimation(slideOut);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final SavedState state = new SavedState(super.onSaveInstanceState());
		// Only VISIBLE counts as open, so an INVISIBLE panel is saved as closed and comes back
		// GONE.
		state.open = getVisibility() == View.VISIBLE;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState above; any other Parcelable
		// throws ClassCastException.
		final SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		setVisibility(savedState.open ? View.VISIBLE : View.GONE);
	}

	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		boolean open;

		SavedState(final Parcelable superState) {
			super(superState);
		}

		SavedState(final Parcel in) {
			super(in);
			open = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(final Parcel out, final int flags) {
			super.writeToParcel(out, flags);
			// Written after the superclass state, in the same order the Parcel constructor reads
			// it back.
			out.writeInt(open ? 1 : 0);
		}
	}
}
