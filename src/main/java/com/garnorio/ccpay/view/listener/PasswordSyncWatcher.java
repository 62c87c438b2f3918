package com.garnorio.ccpay.view.listener;

import android.text.Editable;
import android.widget.EditText;

/**
 * Clearing the account field also clears the password that belonged to it.
 */
final class PasswordSyncWatcher extends AfterTextWatcher {
    final EditText passwordEdit;

    PasswordSyncWatcher(EditText passwordEdit) {
        this.passwordEdit = passwordEdit;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0 && passwordEdit.length() > 0) {
            passwordEdit.setText("");
        }
    }
}
