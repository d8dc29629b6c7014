/*
 * Static helpers the pages share for the action bar: a background colour read from resources, the
 * activity title, the logo and up settings, the one-item share menu, and handling for Home. Home
 * goes to the name that getUpTarget returns, which is null only on MainActivity.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

final class ActionBarHelper {
    /** The action bar's colour. */
    static int getActionBarStyle(Context context) {
        return context.getResources().getColor(R.color.actionbar_background);
    }

    /**
     * Unlike updateActionBar, this also copies the activity's title into the bar, so it belongs
     * where the bar is first set up.
     */
    static void applyStyle(Activity activity, ActionBar actionBar, int colour) {
        actionBar.setBackgroundDrawable(new ColorDrawable(colour));
        actionBar.setTitle(activity.getTitle());
    }

    static void updateActionBar(ActionBar actionBar, int colour) {
        actionBar.setBackgroundDrawable(new ColorDrawable(colour));
    }

    /**
     * Both flags are applied every time, so a caller that wants to change only one must still pass
     * the current value of the other.
     */
    static void setupActionBar(ActionBar actionBar, boolean useLogo, boolean homeAsUp) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /** Adds the common menu: one Share item. */
    static void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.share_menu, menu);
    }

    /** Home goes up to the up target; any other item is left to the caller. */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The same up-target string is used as both the class name and the title. On
            // MainActivity both are null.
            ActivityLauncher.startActivityByName(activity, getUpTarget(activity), getUpTarget(activity));
            return true;
        }
        return false;
    }

    /** Null for the dashboard, which has nothing above it; the dashboard for any other activity. */
    static String getUpTarget(Activity activity) {
        if (activity instanceof MainActivity)
            return null;
        return "MainActivity";
    }
}
