/*
 * Wraps an AlertDialog that holds only a ProgressBar. Each StartAlertDialog call builds and shows
 * a new dialog and replaces the stored reference, and DismissDialog closes the latest one.
 */
package com.quavidex.skinconfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;

/**
 * Progress dialog that a screen shows while its ads load. It can't be cancelled by the user; the
 * screen closes it with DismissDialog.
 */
public class LoadingDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void StartAlertDialog() {
        dialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .show();
    }

    public void DismissDialog() {
        // StartAlertDialog must have run first, because dialog is null until then.
        dialog.dismiss();
    }
}
