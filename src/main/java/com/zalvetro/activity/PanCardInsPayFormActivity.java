/*
 * Shows the pan card form and sends submit clicks to the view model's onTapSubmit. The view model
 * gets a binding over the decor view, this activity and the intent extras. SharedPrefUtil.init
 * runs first, so stored user data can be read once the form is used.
 */
package com.zalvetro.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvetro.R;
import com.zalvetro.databinding.FragmentPanCardInspayFormBinding;
import com.zalvetro.utility.SharedPrefUtil;
import com.zalvetro.viewmodel.rechargebillpay.PanCardInsPayFormActivityViewModel;

public class PanCardInsPayFormActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pan_card_inspay_form);
        SharedPrefUtil.init(this);
        findViewById(R.id.btnSubmit).setOnClickListener(new PanCardInsPayFormActivityViewModel(
                new FragmentPanCardInspayFormBinding(getWindow().getDecorView()), this, getIntent().getExtras())::onTapSubmit);
    }
}
