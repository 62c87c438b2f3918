/*
 * Handles the enter-game button of the phone code login view. It validates the phone, then the SMS
 * code, then the agreement, and stops at the first failure, so only complete input reaches the
 * privacy dialog. After the dialog confirms, PhoneLoginAgreeRunnable clicks the button again. Both
 * validations then run a second time before the trimmed phone and code go to the dialog's
 * onLoginNotice.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.dialog.LoginDialogListener2;
import com.garnorio.ccpay.utils.InputViewUtils;

final class PhoneLoginClickListener implements View.OnClickListener {
    final EditText phoneEdit;
    final EditText securityEdit;
    final View agreeCheck;
    final Context context;
    final TextView gotoGameView;
    final LoginDialogListener2 dialog;

    PhoneLoginClickListener(EditText phoneEdit, EditText securityEdit, View agreeCheck, Context context, TextView gotoGameView, LoginDialogListener2 dialog) {
        this.phoneEdit = phoneEdit;
        this.securityEdit = securityEdit;
        this.agreeCheck = agreeCheck;
        this.context = context;
        this.gotoGameView = gotoGameView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A failed check makes the field focusable again and ends the click.
        boolean phoneValid = InputViewUtils.validatePhoneView(phoneEdit);
        if (!phoneValid) {
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            return;
        }
        boolean codeValid = InputViewUtils.checkVerificationCode(securityEdit);
        if (!codeValid) {
            securityEdit.setFocusable(true);
            securityEdit.setFocusableInTouchMode(true);
            return;
        }
        if (!agreeCheck.isSelected()) {
            LoginViewFactory.showPrivacyDialog(context, new PhoneLoginAgreeRunnable(this));
            return;
        }
        String mobile = InputViewUtils.getTrimmedText(phoneEdit);
        String code = InputViewUtils.getTrimmedText(securityEdit);

        // With a null dialog, a fully valid click does nothing.
        if (dialog != null) {
            dialog.onLoginNotice(mobile, code);
        }
    }
}
