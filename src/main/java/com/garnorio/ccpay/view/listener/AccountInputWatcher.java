package com.garnorio.ccpay.view.listener;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.widget.MoreAccountLayout;

/**
 * Typing in the account field closes the saved-accounts dropdown and resets its arrow.
 */
final class AccountInputWatcher extends AfterTextWatcher {
    final MoreAccountLayout layout;
    final ImageView arrowView;

    AccountInputWatcher(MoreAccountLayout layout, ImageView arrowView) {
        this.layout = layout;
        this.arrowView = arrowView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        layout.setVisibility(View.GONE);
        arrowView.setSelected(false);
    }
}
