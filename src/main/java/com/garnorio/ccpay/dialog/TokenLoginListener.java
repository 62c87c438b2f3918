package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * Result handler for a token login. It always closes the loading dialog first, then either reports
 * success or moves to phone login.
 */
class TokenLoginListener implements LoginDialogListener3 {
    final DialogManager this$0;
    final Context val$context;
    final SdkLoginListener val$loginCallBack;
    final String val$phoneNumber;
    final QuickRegisterInfoBean val$registerInfoBean;

    TokenLoginListener(DialogManager dialogManager, SdkLoginListener sdkLoginListener, Context context, String str, QuickRegisterInfoBean quickRegisterInfoBean) {
        this.this$0 = dialogManager;
        this.val$loginCallBack = sdkLoginListener;
        this.val$context = context;
        this.val$phoneNumber = str;
        this.val$registerInfoBean = quickRegisterInfoBean;
    }

    @Override // com.garnorio.ccpay.dialog.LoginDialogListener3
    public void onLoginSuccess(SdkUser sdkUser) {
        this.this$0.dismissLoadingDialog();
        // The caller's listener may be null, so success is only reported when one was given.
        if (this.val$loginCallBack != null) {
            this.val$loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override // com.garnorio.ccpay.dialog.LoginDialogListener3
    public void onLoginCancel() {
    }

    @Override // com.garnorio.ccpay.dialog.LoginDialogListener3
    public void onLoginFail(String str) {
        this.this$0.dismissLoadingDialog();
        // A failure is not passed to the caller. The user is sent to the phone login dialog
        // instead.
        this.this$0.loginByPhone(this.val$context, this.val$phoneNumber, this.val$registerInfoBean, this.val$loginCallBack);
    }

    @Override // com.garnorio.ccpay.dialog.LoginDialogListener3
    public void onLoginDialogAction() {
        this.this$0.dismissLoadingDialog();
        // The dialog action takes the same route as a failure.
        this.this$0.loginByPhone(this.val$context, this.val$phoneNumber, this.val$registerInfoBean, this.val$loginCallBack);
    }
}
