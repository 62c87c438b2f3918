package com.garnorio.ccpay.view.listener;

import android.text.TextWatcher;

/**
 * Base of the login page's watchers, which only act once the text has changed.
 */
abstract class AfterTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
