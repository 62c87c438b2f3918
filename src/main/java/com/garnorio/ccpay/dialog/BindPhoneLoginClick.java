/*
 * Login button handler that only delegates to the dialog's doLogin, which shows progress and posts
 * the bind request.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 点击之后发送登录请求
 */
class BindPhoneLoginClick implements View.OnClickListener {
    final BindPhoneDialog3 dialog;

    BindPhoneLoginClick(BindPhoneDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.doLogin();
    }
}
