/*
 * Login listener that stores only an account name and registration info, never a password. Success
 * closes the loading dialog and forwards the user. Failure and the dialog action both close it and
 * reopen account login.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class LoginRetryCallbackC implements LoginDialogListener3 {
    final DialogManager owner;

    LoginRetryCallbackC(
            DialogManager dialogManager,
            SdkLoginListener loginCallBack,
            Context context,
            String userName,
            QuickRegisterInfoBean registerInfoBean) {
        owner = dialogManager;
        this.loginCallBack = loginCallBack;
        this.context = context;
        this.account = userName;
        this.registerInfoBean = registerInfoBean;
    }

    private SdkLoginListener loginCallBack;
    private Context context;
    private String account;
    private QuickRegisterInfoBean registerInfoBean;

    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
        owner.dismissLoadingDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onLoginFail(String message) {
        owner.dismissLoadingDialog();
        // The password argument is always empty, so only the account field comes back prefilled.
        owner.showAccountLogin(context, account, "", registerInfoBean, loginCallBack);
    }

    @Override
    public void onLoginDialogAction() {
        owner.dismissLoadingDialog();
        owner.showAccountLogin(context, account, "", registerInfoBean, loginCallBack);
    }
}
