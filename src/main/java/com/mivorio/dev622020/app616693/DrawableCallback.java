package com.mivorio.dev622020.app616693;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded icon on the loader's handler thread.
 */
public interface DrawableCallback {
    void onLoaded(Drawable drawable);
}
