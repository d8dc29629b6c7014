/*
 * Counts app sessions in private preferences and shows dialog 0 only on the very first one; the
 * static flag lets just one call per process count.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

final class SessionTracker {
    /** Set by the first call in this process; tests reset it. */
    static boolean sessionStarted;

    /** Counts one session per process; the first session ever shows dialog 0. */
    static void startSession(Activity activity) {
        if (sessionStarted)
            return;
        sessionStarted = true;
        SharedPreferences prefs = activity.getSharedPreferences("session_tracker", Context.MODE_PRIVATE);
        // For example, a fresh install reads 0, stores 1 and shows the dialog, and the next
        // process stores 2 and shows nothing.
        int count = prefs.getInt("session_count", 0) + 1;
        prefs.edit().putInt("session_count", count).commit();
        if (count == 1)
            activity.showDialog(0);
    }
}
