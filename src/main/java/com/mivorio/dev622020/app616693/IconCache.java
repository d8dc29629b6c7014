/*
 * Stores and looks up drawables by integer key, such as an icon's index.
 */
package com.mivorio.dev622020.app616693;

import android.graphics.drawable.Drawable;

public interface IconCache {
    Drawable get(int key);

    void put(int key, Drawable drawable);

    boolean contains(int key);
}
