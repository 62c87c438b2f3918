package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccsdk.SdkLoginListener;

/**
 * Handles the forgot-password dialog for each login type. On cancel it reopens the screen that the
 * given login type came from.
 */
class DialogCancelHandler implements ForgotPasswordListener {
    final DialogManager this$0;
    final String val$account;
    final String val$areaCode;
    final SdkLoginListener val$loginCallBack;
    final Context val$context;
    final String val$phoneNumber;
    final int val$loginType;

    DialogCancelHandler(DialogManager dialogManager, Context context, String str, int i, SdkLoginListener sdkLoginListener, String str2, String str3) {
        this.this$0 = dialogManager;
        this.val$context = context;
        this.val$areaCode = str;
        this.val$loginType = i;
        this.val$loginCallBack = sdkLoginListener;
        this.val$account = str2;
        this.val$phoneNumber = str3;
    }

    @Override // com.garnorio.ccpay.dialog.ForgotPasswordListener
    public void onResetSmsSent(String phone, String code, String password) {
        this.this$0.dismissForgotPasswordDialog();
        // The reset flow keeps the original login type so the reset screen can route back to the
        // same place.
        DialogManager.showResetPassword(this.this$0, this.val$context, phone, this.val$areaCode, code, password, this.val$loginType, this.val$loginCallBack);
    }

    @Override // com.garnorio.ccpay.dialog.ForgotPasswordListener
    public void onCancel() {
        this.this$0.dismissForgotPasswordDialog();
        // Types 10 and 11 go back to the account login dialog.
        if (this.val$loginType == 11 || this.val$loginType == 10) {
            DialogManager.showLoginDialog(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$loginCallBack);
        } else if (this.val$loginType == 12) {
            this.this$0.loginByPhone(this.val$context, this.val$phoneNumber, this.this$0.mRegisterInfoBean, this.val$loginCallBack);
        } else if (this.val$loginType == 13) {
            // Types 13 to 16 map to 30 to 33 for showDialogForLoginType, always 17 apart. For
            // example, 13 becomes 30.
            DialogManager.showDialogForLoginType(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 30, this.val$loginCallBack);
        } else if (this.val$loginType == 14) {
            DialogManager.showDialogForLoginType(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 31, this.val$loginCallBack);
        } else if (this.val$loginType == 15) {
            DialogManager.showDialogForLoginType(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 32, this.val$loginCallBack);
        } else if (this.val$loginType == 16) {
            DialogManager.showDialogForLoginType(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 33, this.val$loginCallBack);
        } else if (this.val$loginType == 17 || this.val$loginType == 18) {
            this.this$0.showAccountLogin(this.val$context, this.val$account, this.val$areaCode, this.this$0.mRegisterInfoBean, this.val$loginCallBack);
        }
    }
}
