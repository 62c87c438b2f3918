/*
 * Validates the registration form in order: phone, SMS code, password length, then the privacy
 * agreement. On success it passes the trimmed values to registerByPhone.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.ToastUtils;

class LoginPhoneSubmitListener implements View.OnClickListener {
    final LoginPhoneDialog loginDialog;
    final EditText phoneInput;
    final EditText securityInput;
    final EditText pwdInput;
    final TextView agreeView;

    LoginPhoneSubmitListener(LoginPhoneDialog loginDialog,
                                    EditText phoneInput,
                                    EditText securityInput,
                                    EditText pwdInput,
                                    TextView agreeView) {
        this.loginDialog = loginDialog;
        this.phoneInput = phoneInput;
        this.securityInput = securityInput;
        this.pwdInput = pwdInput;
        this.agreeView = agreeView;
    }

    @Override
    public void onClick(View view) {
        // Each check returns on failure, so submission stops at the first failing field and no
        // request is sent.
        if (!InputViewUtils.validatePhoneView(phoneInput)) {
            return;
        }
        if (!InputViewUtils.checkVerificationCode(securityInput)) {
            return;
        }
        if (!InputViewUtils.checkPasswordLength(pwdInput)) {
            return;
        }
        // The agreement is the selected state of agreeView; if it is unselected, a toast is shown
        // and submission stops.
        if (!agreeView.isSelected()) {
            ToastUtils.showShortToastRes(loginDialog.mContext, R.string.lion_toast_agree_user_privacy);
            return;
        }
        String phone = InputViewUtils.getTrimmedText(phoneInput);
        String code = InputViewUtils.getTrimmedText(securityInput);
        // The password is trimmed as well, so leading or trailing spaces never reach the request.
        String pwd = InputViewUtils.getTrimmedText(pwdInput);
        loginDialog.registerByPhone(phone, code, pwd);
    }
}
