/*
 * Handles the bind button on the phone-binding screen. It checks the phone field and then the
 * verification code field, and only when both pass does it hide the keyboard and pass both strings
 * to BindPhoneFragment.bindPhone, which sends the request.
 */
package com.garnorio.ccpay.ui;

import android.view.View;

import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.KeyboardUtil;

/**
 * 绑定手机按钮
 */
class BindClickListener2 implements View.OnClickListener {
    final BindPhoneFragment fragment;

    BindClickListener2(BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String phone = fragment.inputPhone.getText().toString();
        // 检查手机号码
        if (!InputViewUtils.validateMobileNumber(fragment.inputPhone)) {
            // An invalid phone returns here, so the code field is checked only after the phone
            // passes. In both failure cases the phone field is made focusable again.
            fragment.inputPhone.setFocusable(true);
            fragment.inputPhone.setFocusableInTouchMode(true);
            return;
        }
        // 检查验证码
        if (!InputViewUtils.checkVerificationCode(fragment.inputSecurityCode)) {
            fragment.inputPhone.setFocusable(true);
            fragment.inputPhone.setFocusableInTouchMode(true);
            return;
        }
        String securityCode = fragment.inputSecurityCode.getText().toString();
        // 隐藏输入法
        KeyboardUtil.hideSoftInput(fragment.activity, fragment.inputPhone);
        fragment.bindPhone(phone, securityCode);
    }
}
