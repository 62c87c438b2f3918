/*
 * Reset-password listener. A successful reset dismisses the dialog and logs out through SDK.
 * Cancel goes back to the forgot-password dialog with the account, area code, phone, loginType and
 * listener this object was built with.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkLoginListener;

class LogoutCancelCallback implements ResetPasswordListener {
    final DialogManager dialogManager;
    final String account;
    final String areaCode;
    final SdkLoginListener loginCallBack;
    final Context context;
    final String phoneNumber;
    final int loginType;

    LogoutCancelCallback(DialogManager dialogManager, Context context, String account, String areaCode, String phoneNumber, int loginType, SdkLoginListener sdkLoginListener) {
        this.dialogManager = dialogManager;
        this.context = context;
        this.account = account;
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.loginType = loginType;
        this.loginCallBack = sdkLoginListener;
    }

    @Override // com.garnorio.ccpay.dialog.ResetPasswordListener
    public void onResetSuccess() {
        this.dialogManager.dismissResetPasswordDialog();
        // Logs out after the reset without calling the SDK login listener held here.
        SDK.getInstance().logout();
    }

    @Override // com.garnorio.ccpay.dialog.ResetPasswordListener
    public void onCancel() {
        this.dialogManager.dismissResetPasswordDialog();
        // Passing the same loginType lets the forgot-password step pick the same return screen as
        // before.
        this.dialogManager.showForgotPasswordDialog(this.context, this.account, this.areaCode, this.phoneNumber, this.loginType, this.loginCallBack);
    }
}
