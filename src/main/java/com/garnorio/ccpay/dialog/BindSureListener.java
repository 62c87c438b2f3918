/*
 * Checks the phone and code fields of a BindPhoneDialog4 on its sure button and passes both
 * trimmed values to the dialog's bind listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.KeyboardUtil;

class BindSureListener implements View.OnClickListener {
    final BindPhoneDialog4 dialog;
    final EditText phoneInput;
    final EditText codeInput;

    BindSureListener(BindPhoneDialog4 dialog, EditText phoneInput, EditText codeInput) {
        this.dialog = dialog;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View v) {
        // The number is read before validation but is only used if both checks pass.
        String phoneNumber = InputViewUtils.getTrimmedText(phoneInput);
        if (!InputViewUtils.validatePhoneView(phoneInput)) {
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            return;
        }
        // Both failure paths return without hiding the keyboard or calling the listener, so the
        // dialog stays open.
        if (!InputViewUtils.checkVerificationCode(codeInput)) {
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            return;
        }
        String code = InputViewUtils.getTrimmedText(codeInput);
        // The keyboard is hidden before the listener runs, whether or not a listener is set.
        KeyboardUtil.hideSoftInput(dialog.mContext, phoneInput);
        if (dialog.bindListener != null) {
            dialog.bindListener.onStringPair(phoneNumber, code);
        }
    }
}
