/*
 * Forgot-password listener that either moves on to the reset-password step or, on cancel, sends
 * the user back to a login screen. The loginType given at construction picks that screen, and
 * fromDialog decides whether any screen is reopened at all. Both paths first dismiss the
 * forgot-password dialog through the shared DialogManager.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccsdk.SdkLoginListener;

class ConditionalDialogCancelHandler implements ForgotPasswordListener {
    final DialogManager dialogManager;
    final String account;
    final String areaCode;
    final SdkLoginListener loginCallBack;
    final Context context;
    /**
     * When false, cancelling only closes the forgot-password dialog and reopens nothing.
     */
    final boolean fromDialog;
    final String phoneNumber;
    /**
     * Codes 10 to 18 select the screen to return to; any other value reopens nothing on cancel.
     */
    final int loginType;

    ConditionalDialogCancelHandler(DialogManager dialogManager, Context context, String areaCode, int loginType, SdkLoginListener sdkLoginListener, boolean fromDialog, String account, String phoneNumber) {
        this.dialogManager = dialogManager;
        this.context = context;
        this.areaCode = areaCode;
        this.loginType = loginType;
        this.loginCallBack = sdkLoginListener;
        this.fromDialog = fromDialog;
        this.account = account;
        this.phoneNumber = phoneNumber;
    }

    @Override // com.garnorio.ccpay.dialog.ForgotPasswordListener
    public void onResetSmsSent(String phone, String code, String password) {
        this.dialogManager.dismissForgotPasswordDialog();
        // The phone, SMS code and new password come from the dialog, while the area code,
        // loginType and listener come from this handler.
        DialogManager.showResetPassword(this.dialogManager, this.context, phone, this.areaCode, code, password, this.loginType, this.loginCallBack);
    }

    @Override // com.garnorio.ccpay.dialog.ForgotPasswordListener
    public void onCancel() {
        this.dialogManager.dismissForgotPasswordDialog();
        if (this.fromDialog) {
            if (this.loginType == 11 || this.loginType == 10) {
                DialogManager.showLoginDialog(this.dialogManager, this.context, this.account, this.areaCode, this.loginCallBack);
            } else if (this.loginType == 12) {
                // Type 12 returns to phone login with the register info stored on the manager when
                // cancel happens, not a copy held here.
                this.dialogManager.loginByPhone(this.context, this.phoneNumber, this.dialogManager.mRegisterInfoBean, this.loginCallBack);
            } else if (this.loginType == 13) {
                // Types 13 to 16 are shifted to 30 to 33, so 13 becomes 30 and 16 becomes 33.
                // These are the same codes LoginDialogCallback checks.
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
}
