/*
 * Forgot-password listener: a sent reset SMS leads to the reset-password step, and cancel
 * dismisses the dialog and reopens the login screen chosen by loginType. It matches
 * ConditionalDialogCancelHandler, except that no fromDialog flag gates the return on cancel.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccsdk.SdkLoginListener;

class DialogCancelHandler implements ForgotPasswordListener {
    final DialogManager dialogManager;
    final String account;
    final String areaCode;
    final SdkLoginListener loginCallBack;
    final Context context;
    final String phoneNumber;
    /**
     * Codes 10 to 18 choose the return screen on cancel; any other value only closes the dialog.
     */
    final int loginType;

    DialogCancelHandler(DialogManager dialogManager, Context context, String areaCode, int loginType, SdkLoginListener sdkLoginListener, String account, String phoneNumber) {
        this.dialogManager = dialogManager;
        this.context = context;
        this.areaCode = areaCode;
        this.loginType = loginType;
        this.loginCallBack = sdkLoginListener;
        this.account = account;
        this.phoneNumber = phoneNumber;
    }

    @Override // com.garnorio.ccpay.dialog.ForgotPasswordListener
    public void onResetSmsSent(String phone, String code, String password) {
        this.dialogManager.dismissForgotPasswordDialog();
        // Hands the dialog's phone, SMS code and new password to the reset step, together with
        // this handler's area code, loginType and listener.
        DialogManager.showResetPassword(this.dialogManager, this.context, phone, this.areaCode, code, password, this.loginType, this.loginCallBack);
    }

    @Override // com.garnorio.ccpay.dialog.ForgotPasswordListener
    public void onCancel() {
        this.dialogManager.dismissForgotPasswordDialog();
        // Types 10 and 11 share the account login dialog. Types 12, 17 and 18 read
        // mRegisterInfoBean from the manager at cancel time.
        if (this.loginType == 11 || this.loginType == 10) {
            DialogManager.showLoginDialog(this.dialogManager, this.context, this.account, this.areaCode, this.loginCallBack);
        } else if (this.loginType == 12) {
            this.dialogManager.loginByPhone(this.context, this.phoneNumber, this.dialogManager.mRegisterInfoBean, this.loginCallBack);
        } else if (this.loginType == 13) {
            // Types 13 to 16 are remapped to 30 to 33 before reopening; for example, 15 becomes
            // 32.
            DialogManager.showDialogForLoginType(this.dialogManager, this.context, this.account, this.areaCode, this.phoneNumber, 30, this.loginCallBack);
        } else if (this.loginType == 14) {
            DialogManager.showDialogForLoginType(this.dialogManager, this.context, this.account, this.areaCode, this.phoneNumber, 31, this.loginCallBack);
        } else if (this.loginType == 15) {
            DialogManager.showDialogForLoginType(this.dialogManager, this.context, this.account, this.areaCode, this.phoneNumber, 32, this.loginCallBack);
        } else if (this.loginType == 16) {
            DialogManager.showDialogForLoginType(this.dialogManager, this.context, this.account, this.areaCode, this.phoneNumber, 33, this.loginCallBack);
        } else if (this.loginType == 17 || this.loginType == 18) {
            this.dialogManager.showAccountLogin(this.context, this.account, this.areaCode, this.dialogManager.mRegisterInfoBean, this.loginCallBack);
        }
    }
}
