/*
 * Runs a PAN card coupon purchase form. It reads the price and PAN type from the launching Bundle
 * and clears the mobile-number error as the user types. On submit it checks that a mobile number
 * was entered, asks for confirmation, then posts the order. The request is built from two radio
 * buttons and the stored user and sent through CommonRepository, and its LiveData result is
 * observed against the activity. A success status opens WebViewDialogActivity with the returned
 * HTML and URL, and any other outcome shows an error dialog. The submit path runs onTapSubmit,
 * isValid, showConfirmationPopup, then callPurchaseCouponApi.
 */
package com.zalvetro.viewmodel.rechargebillpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.google.gson.GsonBuilder;
import com.zalvetro.R;
import com.zalvetro.activity.WebViewDialogActivity;
import com.zalvetro.databinding.FragmentPanCardInspayFormBinding;
import com.zalvetro.dialog.DialogProgress;
import com.zalvetro.model.PanHtmlModel;
import com.zalvetro.model.UserItem;
import com.zalvetro.network.repository.CommonRepository;
import com.zalvetro.utility.Constant;
import com.zalvetro.utility.ProjectUtils;
import com.zalvetro.utility.SharedPrefUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PanCardInsPayFormActivityViewModel extends ViewModel {
    private final FragmentPanCardInspayFormBinding binding;
    private final FragmentActivity activity;
    private final UserItem userItem;

    /**
     * Defaults to "10" unless the Bundle carries a "charge" value, and the other fields default to
     * empty strings the same way.
     */
    public String deductionAmount = "10";
    public String coupon_charge = "";
    public String status = "";
    public String psa_id = "";
    public String MainPanType = "";


    public PanCardInsPayFormActivityViewModel(FragmentPanCardInspayFormBinding binding, FragmentActivity activity, Bundle bundle) {
        this.binding = binding;
        this.activity = activity;
        userItem = SharedPrefUtil.getUser();
        // Each key is copied only when present, so a missing key keeps the field's default.
        if (bundle != null) {
            try {
                if (bundle.containsKey("charge")) {
                    deductionAmount = bundle.getString("charge");
                }
                if (bundle.containsKey("status")) {
                    status = bundle.getString("status");
                }
                if (bundle.containsKey("coupon_charge")) {
                    coupon_charge = bundle.getString("coupon_charge");
                }
                if (bundle.containsKey("MainPanType")) {
                    MainPanType = bundle.getString("MainPanType");
                }
                if (bundle.containsKey("psa_id")) {
                    psa_id = bundle.getString("psa_id");
                }
            } catch (Exception e) {
                // Any failure while reading the Bundle is rethrown unchecked, so construction
                // fails instead of continuing with some fields left unset.
                throw new RuntimeException(e);
            }
        }
        binding.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check limits the reset to edits made in the mobile field. Once an
                // error has been set, the next keystroke there hides it.
                if (binding.edtMobileNo.hasFocus()) {
                    binding.tilMobileNumber.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onTapSubmit(View view) {
        try {
            ProjectUtils.hideKeyBoard(activity);
            if (isValid()) {
                showConfirmationPopup();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void showConfirmationPopup() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The price shown is coupon_charge, not deductionAmount. Because the dialog is not
            // cancelable, only Yes or No can close it.
            builder.setMessage("Are you sure you want to create pancard?\nPrice : \u20b9" + coupon_charge).setCancelable(false)
                    .setPositiveButton("Yes", (dialog, id) -> {
                        callPurchaseCouponApi();
                    }).setNegativeButton("No", (dialog, id) -> {
                        dialog.cancel();
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void callPurchaseCouponApi() {
        ProjectUtils.hideKeyBoard(activity);
        // Only the first button of each pair is read. An unchecked rbNew gives "Correction" and an
        // unchecked rbInstant gives "Physical".
        String panType = (binding.rbNew.isChecked()) ? "New" : "Correction";
        String panMode = (binding.rbInstant.isChecked()) ? "Electronic" : "Physical";
        // The progress dialog is hidden first thing in the observer, so it closes whatever result
        // code comes back.
        DialogProgress.show(activity);
        Map<String, String> params = new HashMap<>();
        params.put(Constant.PanCardItems.USER_ID, userItem.getUserId());
        // The quantity is fixed at one coupon per purchase.
        params.put(Constant.PanCardItems.QTY, "1");
        params.put(Constant.PanCardItems.MOBILE, Objects.requireNonNull(binding.edtMobileNo.getText()).toString());
        params.put(Constant.PanCardItems.PAN_MODE, panMode);
        params.put(Constant.PanCardItems.PAN_TYPE, panType);
        CommonRepository repository = new CommonRepository();
        // Each call creates a new repository, and the observer is bound to the activity's
        // lifecycle.
        repository.getCommonResponse(params, Constant.PanCardItems.END_POINT_PURCHASE_COUPON).observe(activity, dataWrapper -> {
            DialogProgress.hide(activity);
            if (dataWrapper.getErrorCode() == 200) {
                // HTML escaping is disabled so the returned HTML reaches the web view with its
                // markup characters intact. The status is then compared case-insensitively with
                // Constant.SUCCESS.
                PanHtmlModel model = new GsonBuilder().disableHtmlEscaping().create().fromJson(dataWrapper.getData(), PanHtmlModel.class);
                if (model.getStatus().equalsIgnoreCase(Constant.SUCCESS)) {
                    Intent intent = new Intent(activity, WebViewDialogActivity.class);
                    intent.putExtra("html", model.getHTML());
                    intent.putExtra("URL", model.getURL());
                    intent.putExtra("title", "PanCard");
                    // The MainPanType taken from the Bundle is passed on to the web view screen.
                    intent.putExtra("MainPanType", MainPanType);
                    activity.startActivity(intent);
                } else {
                    ProjectUtils.showError(activity.getSupportFragmentManager(), "ActivationRequest", model.getMessage());
                }
            } else if (dataWrapper.getErrorCode() == 150) {
                ProjectUtils.showError(activity.getSupportFragmentManager(), "ActivationRequest", dataWrapper.getData());
            } else {
                ProjectUtils.showError(activity.getSupportFragmentManager(), "ActivationRequest", dataWrapper.getData());
            }
        });
    }

    private boolean isValid() {
        try {
            // Only emptiness is checked, not length or format. On failure the field gets the error
            // and focus, so the watcher clears the error on the next edit.
            if (Objects.requireNonNull(binding.edtMobileNo.getText()).toString().isEmpty()) {
                binding.tilMobileNumber.setError(activity.getString(R.string.error_mobile_number));
                binding.edtMobileNo.requestFocus();
                return false;
            }
            return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
