package com.garnorio.ccpay.view.listener;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

/**
 * The forgot-password link shows while the password field is empty and hides once one is typed.
 */
final class ForgotPwdWatcher extends AfterTextWatcher {
    final TextView forgotView;

    ForgotPwdWatcher(TextView forgotView) {
        this.forgotView = forgotView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        forgotView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }
}
