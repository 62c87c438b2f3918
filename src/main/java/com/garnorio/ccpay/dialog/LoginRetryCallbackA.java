/*
 * Login listener that holds an account, password and registration info. On success it closes the
 * loading dialog and forwards the user. On failure, or when the dialog action fires, it closes the
 * loading dialog and reopens account login prefilled with those same values so the user can retry.
 * Cancel is ignored.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class LoginRetryCallbackA implements LoginDialogListener3 {
    final DialogManager owner;

    LoginRetryCallbackA(DialogManager dialogManager, SdkLoginListener loginCallBack,
                        Context context, String account, String password, QuickRegisterInfoBean registerInfoBean) {
        owner = dialogManager;
        this.loginCallBack = loginCallBack;
        this.context = context;
        this.account = account;
        this.password = password;
        this.registerInfoBean = registerInfoBean;
    }

    private SdkLoginListener loginCallBack;
    private Context context;
    private String account;
    private String password;
    private QuickRegisterInfoBean registerInfoBean;

    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
        owner.dismissLoadingDialog();
        // With no outer callback, success only closes the loading dialog.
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
        // The failure message is dropped; the reopened dialog gets only the stored account,
        // password and registration info.
        owner.showAccountLogin(context, account, password
                , registerInfoBean, loginCallBack);
    }

    @Override
    public void onLoginDialogAction() {
        owner.dismissLoadingDialog();
        owner.showAccountLogin(context, account, password
                , registerInfoBean, loginCallBack);
    }
}
