/*
 * Holds the mobile-number field, its wrapping input layout and the two radio buttons, each looked
 * up once by id under a root view. The activity passes its decor view, so lookups cover the whole
 * content. setWatcher adds to any listeners already on the mobile field instead of replacing them.
 */
package com.zalvetro.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvetro.R;

public class FragmentPanCardInspayFormBinding {
    public final TextInputEditText edtMobileNo;
    public final TextInputLayout tilMobileNumber;
    public final RadioButton rbNew, rbInstant;

    public FragmentPanCardInspayFormBinding(View root) {
        edtMobileNo = root.findViewById(R.id.edtMobileNo);
        tilMobileNumber = root.findViewById(R.id.tilMobileNumber);
        rbNew = root.findViewById(R.id.rbNew);
        rbInstant = root.findViewById(R.id.rbInstant);
    }

    public void setWatcher(TextWatcher watcher) {
        edtMobileNo.addTextChangedListener(watcher);
    }
}
