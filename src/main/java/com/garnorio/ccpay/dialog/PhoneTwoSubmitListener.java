/*
 * Submits a new phone number with its verification code from the second phone dialog. The phone
 * field is checked first, then the code; the first field that fails is made focusable again and
 * submission stops. When both pass, the keyboard is hidden and the trimmed phone and code go to
 * the dialog's pair listener, phone first.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.utils.InputUtils;
import com.garnorio.ccpay.utils.KeyboardUtils;

class PhoneTwoSubmitListener implements View.OnClickListener {

    final UpdatePhoneTwoDialog dialog;

    final EditText phoneInput;
    final EditText codeInput;

    PhoneTwoSubmitListener(UpdatePhoneTwoDialog dialog, EditText phoneInput, EditText codeInput) {
        this.dialog = dialog;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View v) {
        if (!InputUtils.checkPhone((TextView) phoneInput)) {
            // 手机号码不合法
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
        } else if (!InputUtils.checkSecurityCode(codeInput)) {
            codeInput.setFocusable(true);
            codeInput.setFocusableInTouchMode(true);
        } else {
            String phone = phoneInput.getText().toString().trim();
            String code = codeInput.getText().toString().trim();
            KeyboardUtils.hideSoftInput(dialog.mContext, codeInput);
            if (dialog.callback != null) {
                // Nothing is sent after the dialog is dismissed, because dismiss clears this
                // callback.
                dialog.callback.onStringPairChanged(phone, code);
            }
        }
    }
}
