/*
 * Text watcher that sets its view's text colour to a fixed value after every edit. InputViewUtils
 * binds it so that an error colour set by a validator is reset as soon as the user types.
 */
package com.garnorio.ccpay.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class TextColorWatcher implements TextWatcher {

    final TextView textView;
    final int color;

    TextColorWatcher(TextView targetView, int colorResId) {
        textView = targetView;
        color = colorResId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every change, including setText calls and a clear from the clear button.
        textView.setTextColor(color);
    }
}
