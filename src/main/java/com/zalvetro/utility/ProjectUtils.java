/*
 * UI helpers. One hides the soft keyboard using the activity's decor view window token. The other
 * shows a message in an OK-only alert wrapped in a DialogFragment, so the fragment manager owns
 * the dialog and it can be found by its tag.
 */
package com.zalvetro.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ProjectUtils {
    public static void hideKeyBoard(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void showError(FragmentManager fragmentManager, String tag, String message) {
        ErrorDialog dialog = new ErrorDialog();
        Bundle args = new Bundle();
        // The message travels in the fragment arguments under "message", which ErrorDialog reads
        // back. Arguments survive fragment recreation, where a constructor field would not.
        args.putString("message", message);
        dialog.setArguments(args);
        dialog.show(fragmentManager, tag);
    }

    public static class ErrorDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A null listener on OK means pressing it only dismisses the dialog.
            return new AlertDialog.Builder(requireContext()).setMessage(getArguments().getString("message"))
                    .setPositiveButton("OK", null).create();
        }
    }
}
