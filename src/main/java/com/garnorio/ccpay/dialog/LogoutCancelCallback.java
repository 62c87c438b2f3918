package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkLoginListener;

/**
 * Result handler for the reset-password dialog. Success ends the session, and cancel goes back to
 * the login type it came from.
 */
class LogoutCancelCallback implements ResetPasswordListener {
    final DialogManager this$0;
    final String val$account;
    final String val$areaCode;
    final SdkLoginListener val$loginCallBack;
    final Context val$context;
    final String val$phoneNumber;
    final int val$loginType;

    LogoutCancelCallback(DialogManager dialogManager, Context context, String str, String str2, String str3, int i, SdkLoginListener sdkLoginListener) {
        this.this$0 = dialogManager;
        this.val$context = context;
        this.val$account = str;
        this.val$areaCode = str2;
        this.val$phoneNumber = str3;
        this.val$loginType = i;
        this.val$loginCallBack = sdkLoginListener;
    }

    @Override // com.garnorio.ccpay.dialog.ResetPasswordListener
    public void onResetSuccess() {
        this.this$0.dismissResetPasswordDialog();
        // After a reset the user is logged out, so the current session is not kept.
        SDK.getInstance().logout();
    }

    @Override // com.garnorio.ccpay.dialog.ResetPasswordListener
    public void onCancel() {
        this.this$0.dismissResetPasswordDialog();
        // showDialogByType gets the original login type, not a mapped one.
        this.this$0.showForgotPasswordDialog(this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, this.val$loginType, this.val$loginCallBack);
    }
}
