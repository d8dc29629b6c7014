/*
 * Parcelable factory that rebuilds SlidingPanel saved state from a parcel and allocates typed
 * arrays for it.
 */
package com.mivorio.dev622020.app616693;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {
	@Override
	public final SlidingPanel.SavedState createFromParcel(final Parcel in) {
		return new SlidingPanel.SavedState(in);
	}

	@Override
	public final SlidingPanel.SavedState[] newArray(final int size) {
		// Array slots start as null.
		return new SlidingPanel.SavedState[size];
	}
}
