/*
 * Handles LoginDialogListener3 events. Success closes the loading dialog and passes the user to
 * the SDK login listener. Failure and the dialog action both close it and fall back to phone login
 * with the stored phone number and register info. Cancel does nothing.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class TokenLoginListener implements LoginDialogListener3 {
    final DialogManager dialogManager;
    final Context context;
    final SdkLoginListener loginCallBack;
    final String phoneNumber;
    final QuickRegisterInfoBean registerInfoBean;

    TokenLoginListener(DialogManager dialogManager, SdkLoginListener sdkLoginListener, Context context, String phoneNumber, QuickRegisterInfoBean quickRegisterInfoBean) {
        this.dialogManager = dialogManager;
        this.loginCallBack = sdkLoginListener;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.registerInfoBean = quickRegisterInfoBean;
    }

    @Override // com.garnorio.ccpay.dialog.LoginDialogListener3
    public void onLoginSuccess(SdkUser sdkUser) {
        this.dialogManager.dismissLoadingDialog();
        // With a null listener the loading dialog still closes, but no one is told of the success.
        if (this.loginCallBack != null) {
            this.loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override // com.garnorio.ccpay.dialog.LoginDialogListener3
    public void onLoginCancel() {
    }

    @Override // com.garnorio.ccpay.dialog.LoginDialogListener3
    public void onLoginFail(String str) {
        this.dialogManager.dismissLoadingDialog();
        // The failure message is ignored; the user goes to phone login with the phone number
        // captured at construction.
        this.dialogManager.loginByPhone(this.context, this.phoneNumber, this.registerInfoBean, this.loginCallBack);
    }

    @Override // com.garnorio.ccpay.dialog.LoginDialogListener3
    public void onLoginDialogAction() {
        this.dialogManager.dismissLoadingDialog();
        // Takes the same route as onLoginFail, so both end in phone login.
        this.dialogManager.loginByPhone(this.context, this.phoneNumber, this.registerInfoBean, this.loginCallBack);
    }
}
