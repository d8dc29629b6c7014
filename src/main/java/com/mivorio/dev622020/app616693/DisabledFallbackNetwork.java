/*
 * Ad helper that never shows anything: it reports itself unavailable, refuses every view with
 * false and has priority 0.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledFallbackNetwork extends AdHelperBase {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean canShow(Activity activity, View adView) {
        return false;
    }

    @Override
    public final boolean tryShowInView(
            Activity activity,
            ViewGroup adLayout,
            AdRequest adData
    ) {
        return false;
    }

    @Override
    protected final int getPriority() {
        return 0;
    }
}
