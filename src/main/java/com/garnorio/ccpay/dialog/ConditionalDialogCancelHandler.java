package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccsdk.SdkLoginListener;

/**
 * Same as DialogCancelHandler, except that cancel only reopens a screen when the user came from a
 * dialog.
 */
class ConditionalDialogCancelHandler implements ForgotPasswordListener {
    final DialogManager this$0;
    final String val$account;
    final String val$areaCode;
    final SdkLoginListener val$loginCallBack;
    final Context val$context;
    /**
     * When this is false, cancel only closes the forgot-password dialog.
     */
    final boolean val$fromDialog;
    final String val$phoneNumber;
    final int val$loginType;

    ConditionalDialogCancelHandler(DialogManager dialogManager, Context context, String str, int i, SdkLoginListener sdkLoginListener, boolean z, String str2, String str3) {
        this.this$0 = dialogManager;
        this.val$context = context;
        this.val$areaCode = str;
        this.val$loginType = i;
        this.val$loginCallBack = sdkLoginListener;
        this.val$fromDialog = z;
        this.val$account = str2;
        this.val$phoneNumber = str3;
    }

    @Override // com.garnorio.ccpay.dialog.ForgotPasswordListener
    public void onResetSmsSent(String phone, String code, String password) {
        this.this$0.dismissForgotPasswordDialog();
        // The reset path ignores fromDialog and always opens the reset screen.
        DialogManager.showResetPassword(this.this$0, this.val$context, phone, this.val$areaCode, code, password, this.val$loginType, this.val$loginCallBack);
    }

    @Override // com.garnorio.ccpay.dialog.ForgotPasswordListener
    public void onCancel() {
        this.this$0.dismissForgotPasswordDialog();
        if (this.val$fromDialog) {
            // The type mapping copies DialogCancelHandler, so a new type must be added to both
            // classes.
            if (this.val$loginType == 11 || this.val$loginType == 10) {
                DialogManager.showLoginDialog(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$loginCallBack);
            } else if (this.val$loginType == 12) {
                this.this$0.loginByPhone(this.val$context, this.val$phoneNumber, this.this$0.mRegisterInfoBean, this.val$loginCallBack);
            } else if (this.val$loginType == 13) {
                // Types 13 to 16 become 30 to 33, which are the fast-register types that
                // LoginDialogCallback handles.
                DialogManager.showDialogForLoginType(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 30, this.val$loginCallBack);
            } else if (this.val$loginType == 14) {
                DialogManager.showDialogForLoginType(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 31, this.val$loginCallBack);
            } else if (this.val$loginType == 15) {
                DialogManager.showDialogForLoginType(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 32, this.val$loginCallBack);
            } else if (this.val$loginType == 16) {
                DialogManager.showDialogForLoginType(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 33, this.val$loginCallBack);
            } else if (this.val$loginType == 17 || this.val$loginType == 18) {
                // Types 17 and 18 go to registration using the manager's shared register info, not
                // a captured one.
                this.this$0.showAccountLogin(this.val$context, this.val$account, this.val$areaCode, this.this$0.mRegisterInfoBean, this.val$loginCallBack);
            }
        }
    }
}
