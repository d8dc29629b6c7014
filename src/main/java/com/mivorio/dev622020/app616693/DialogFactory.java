/*
 * Builds the welcome dialog from the app name and the welcome text.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {
    /** Dialog 0: the welcome dialog. */
    static Dialog createDialog(Activity activity) {
        // Each call builds a new dialog without showing it. OK has no listener, so tapping it only
        // dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.welcome_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
