/*
 * Handles the single enter-game button of the two-page account pager. Page 0 registers with a
 * phone, security code and password; any other page submits an account and password. Each branch
 * checks its input in order and stops at the first failure. If the agreement check is not
 * selected, the branch opens the privacy dialog, and the dialog's confirm runs a runnable that
 * selects the check and clicks this button again. Those runnables read the agreeCheck and
 * gotoGameView fields.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.dialog.LoginDialogListener2;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.ToastUtils;

final class AccountLoginClickListener implements View.OnClickListener {
    final ViewPager viewPager;
    final EditText phoneEdit;
    final EditText passwordEdit;
    final EditText securityEdit;
    final Context context;
    /**
     * This is the shared agreement check whose selected flag gates both branches. Both the check
     * itself and the consent text span toggle it.
     */
    final View agreeCheck;
    final TextView gotoGameView;
    final LoginDialogListener2 loginDialog;
    final EditText accountEdit;
    final EditText accountPwdEdit;

    AccountLoginClickListener(ViewPager viewPager, EditText phoneEdit, EditText passwordEdit, EditText securityEdit, Context context, View agreeCheck, TextView gotoGameView, LoginDialogListener2 loginDialog, EditText accountEdit, EditText accountPwdEdit) {
        this.viewPager = viewPager;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.securityEdit = securityEdit;
        this.context = context;
        this.agreeCheck = agreeCheck;
        this.gotoGameView = gotoGameView;
        this.loginDialog = loginDialog;
        this.accountEdit = accountEdit;
        this.accountPwdEdit = accountPwdEdit;
    }

    @Override
    public void onClick(View v) {
        int currentItem = viewPager.getCurrentItem();
        // Page 0 is the phone registration view because createAccountLoginView adds it to the
        // pager first.
        if (currentItem == 0) {
            String phoneNumber = InputViewUtils.getTrimmedText(phoneEdit);
            String password = InputViewUtils.getTrimmedText(passwordEdit);
            String securityCode = InputViewUtils.getTrimmedText(securityEdit);

            // The text is trimmed first, so an empty field and a field of only spaces both fail
            // here with a toast.
            if (TextUtils.isEmpty(phoneNumber)){
                ToastUtils.showLongToast(context, context.getString(R.string.lion_toast_nick_name_cannot_empty));
                return;
            }
            // When the length check fails, the field is made focusable again and the click ends
            // without a request.
            if (!InputViewUtils.checkPasswordLength(passwordEdit)) {
                passwordEdit.setFocusable(true);
                passwordEdit.setFocusableInTouchMode(true);
                return;
            }
            if (!agreeCheck.isSelected()) {
                LoginViewFactory.showPrivacyDialog(context, new AccountAgreeRunnable(this));
                return;
            }
            // The security code goes out trimmed as typed; RegisterCallback handles loading, the
            // result toast and the new user.
            LoginViewFactory.sendLoginRequest(context, phoneNumber, securityCode, password, loginDialog);

        } else {

            String inputAccount = InputViewUtils.getTrimmedText(accountEdit);
            String inputAccountPwd = InputViewUtils.getTrimmedText(accountPwdEdit);
            if (TextUtils.isEmpty(inputAccount)) {
                ToastUtils.showLongToast(context, context.getString(R.string.lion_toast_nick_name_cannot_empty));
                return;
            }
            if (!InputViewUtils.checkPasswordLength(accountPwdEdit)) {
                accountPwdEdit.setFocusable(true);
                accountPwdEdit.setFocusableInTouchMode(true);
                return;
            }

            if (!agreeCheck.isSelected()) {
                LoginViewFactory.showPrivacyDialog(context, new RegisterAgreeRunnable(this));
                return;
            }
            // With a null dialog, an account click that passes every check does nothing.
            if (loginDialog != null) {
                loginDialog.onLoginError(inputAccount, inputAccountPwd);
            }
        }
    }
}
