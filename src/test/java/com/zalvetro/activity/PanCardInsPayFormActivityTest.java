/*
 * Robolectric tests drive the pan card form through its submit, confirm and purchase steps, then
 * open the returned page in WebViewDialogActivity. submit rebuilds the activity on every call, so
 * form always points at the newest instance. buy has to poll, because the purchase request runs on
 * a background thread and reaches the main looper only through posted LiveData values.
 */
package com.zalvetro.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PanCardInsPayFormActivityTest {
    private PanCardInsPayFormActivity form;

    private AlertDialog submit(String mobile) {
        // Each call builds a fresh activity with a coupon_charge extra of "249", which the
        // confirmation text shows as ₹249.
        form = Robolectric.buildActivity(PanCardInsPayFormActivity.class, new Intent().putExtra("coupon_charge", "249")).setup().get();
        ((EditText) form.findViewById(R.id.edtMobileNo)).setText(mobile);
        form.findViewById(R.id.btnSubmit).performClick();
        // Returns null when the click opened no dialog, as happens with an empty number.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent buy(String mobile) throws Exception {
        submit(mobile).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls up to 100 rounds of 50 ms, about 5 seconds, idling the main looper so posted
        // results get delivered. It stops once an activity starts or the ActivationRequest error
        // fragment appears.
        for (int i = 0; i < 100 && shadowOf(form).peekNextStartedActivity() == null
                && form.getSupportFragmentManager().findFragmentByTag("ActivationRequest") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Null when no activity was started, which is the refusal case.
        return shadowOf(form).getNextStartedActivity();
    }

    private static ShadowWebView pageOf(Intent intent) {
        Activity page = Robolectric.buildActivity(WebViewDialogActivity.class, intent).setup().get();
        // The started intent must carry a "title" extra of "PanCard".
        assertEquals("PanCard", page.getTitle());
        return shadowOf((WebView) shadowOf(page).getContentView());
    }

    @Test
    public void formRefusesEmptyNumberAndConfirmsPrice() {
        assertNull(submit(""));
        TextInputLayout tilMobileNumber = form.findViewById(R.id.tilMobileNumber);
        assertEquals("Please enter mobile number", tilMobileNumber.getError());
        ((EditText) form.findViewById(R.id.edtMobileNo)).setText("9812345678");
        // Typing a number must clear the error, so a watcher on the field has to reset it.
        assertNull(tilMobileNumber.getError());

        AlertDialog confirm = submit("9812345678");
        assertEquals("Are you sure you want to create pancard?\nPrice : \u20b9249", ((TextView) confirm.findViewById(android.R.id.message)).getText());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void purchaseOpensReturnedPageOrShowsRefusal() throws Exception {
        // SharedPrefUtil reads this same preferences file, so getUser returns a user with id 7.
        RuntimeEnvironment.getApplication().getSharedPreferences("zalvetro", 0).edit().putString("user", "{\"userId\":\"7\"}").commit();
        Intent page = buy("9812345678");
        // After buy, the latest dialog is the progress dialog, and it must have been hidden once
        // the response arrived.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals("<p>Correction Physical 9812345678</p>", pageOf(page).getLastLoadDataWithBaseURL().data);
        // Setting html to an empty string makes the page take the loadUrl branch instead.
        assertEquals("http://localhost/77", pageOf(page.putExtra("html", "").putExtra("URL", "http://localhost/77")).getLastLoadedUrl());

        // A short number opens no page. The refusal message appears in an ErrorDialog tagged
        // ActivationRequest.
        assertNull(buy("12345"));
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag("ActivationRequest"));
        assertEquals("Invalid mobile 12345", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
    }
}
