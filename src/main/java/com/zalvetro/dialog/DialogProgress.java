/*
 * Keeps one static progress dialog. show overwrites the stored reference and hide dismisses the
 * last one shown, so show must run first.
 */
package com.zalvetro.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogProgress {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        dialog = ProgressDialog.show(context, null, "Please wait...", true, false);
    }

    public static void hide(Context context) {
        dialog.dismiss();
    }
}
