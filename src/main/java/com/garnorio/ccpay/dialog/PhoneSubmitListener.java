/*
 * Submits the verification code from the phone dialog. If the code field fails its check, it is
 * made focusable again and nothing is sent. Otherwise the keyboard is hidden and the untrimmed
 * code goes to the dialog's callback, which is null once the dialog has been dismissed.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.utils.InputUtils;
import com.garnorio.ccpay.utils.KeyboardUtils;

class PhoneSubmitListener implements View.OnClickListener {

    final UpdatePhoneDialog dialog;

    final EditText phoneInput;

    PhoneSubmitListener(UpdatePhoneDialog dialog, EditText editText2) {
        this.dialog = dialog;
        this.phoneInput = editText2;
    }

    @Override
    public void onClick(View v) {
        // 判断是否输入了验证码
        if (!InputUtils.checkSecurityCode(phoneInput)) {
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
        } else {
            String code = phoneInput.getText().toString();
            KeyboardUtils.hideSoftInput(dialog.mContext, phoneInput);
            if (dialog.callback != null) {
                dialog.callback.onPhoneSubmit(code);
            }
        }
    }
}
