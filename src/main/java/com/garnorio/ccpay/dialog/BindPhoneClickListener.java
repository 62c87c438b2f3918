/*
 * Handles the bind button. It validates the phone field, then the verification code field. Only
 * when both pass does it hide the keyboard for both fields and start the bind request with the
 * entered values.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.KeyboardUtil;

class BindPhoneClickListener implements View.OnClickListener {
    final BindPhoneDialog2 outer;

    BindPhoneClickListener(BindPhoneDialog2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        String phone = outer.phoneInput.getText().toString();
        // The phone text is read before validation, but it is only used once both checks pass. The
        // code field is not checked until the phone passes.
        if (!InputViewUtils.validatePhoneView((TextView) outer.phoneInput)) {
            //验证不通过时让输入框可获取焦点
            outer.phoneInput.setFocusable(true);
            outer.phoneInput.setFocusableInTouchMode(true);
            return;
        }
        if (!InputViewUtils.checkVerificationCode(outer.codeInput)) {
            //验证不通过时让输入框可获取焦点
            outer.codeInput.setFocusable(true);
            outer.codeInput.setFocusableInTouchMode(true);
            return;
        }
        String code = outer.codeInput.getText().toString();
        // The keyboard is hidden for both fields, whichever one currently has focus, before the
        // request starts.
        KeyboardUtil.hideSoftInput(outer.mContext, outer.phoneInput);
        KeyboardUtil.hideSoftInput(outer.mContext, outer.codeInput);
        outer.bindPhone(phone, code);
    }
}
