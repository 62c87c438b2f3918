/*
 * Checks the phone field and then the code field of the bind-phone dialog. On success it hides the
 * keyboard and passes the trimmed phone and code to the dialog's listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.KeyboardUtil;

class BindPhoneSubmitListener implements View.OnClickListener {
    final BindPhoneDialog dialog;
    final EditText phoneInput;
    final EditText securityInput;

    BindPhoneSubmitListener(BindPhoneDialog dialog, EditText phoneInput, EditText securityInput) {
        this.dialog = dialog;
        this.phoneInput = phoneInput;
        this.securityInput = securityInput;
    }

    @Override
    public void onClick(View view) {
        String phone = InputViewUtils.getTrimmedText(phoneInput);
        // Either failed check makes the phone field focusable again and returns before the
        // keyboard is hidden or the listener is called.
        if (!InputViewUtils.validatePhoneView(phoneInput)) {
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            return;
        }
        if (!InputViewUtils.checkVerificationCode(securityInput)) {
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            return;
        }
        String smsCode = InputViewUtils.getTrimmedText(securityInput);
        KeyboardUtil.hideKeyboard(dialog.mContext, phoneInput);
        // listener is null once the dialog is dismissed, and then the values are dropped.
        if (dialog.listener != null) {
            dialog.listener.onStringPair(phone, smsCode);
        }
    }
}
