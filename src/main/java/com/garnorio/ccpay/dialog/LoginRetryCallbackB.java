/*
 * Login listener with the same behaviour as the A variant. Success closes the loading dialog and
 * forwards the user. Failure and the dialog action both close it and reopen account login
 * prefilled with the stored account, password and registration info. Cancel does nothing.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class LoginRetryCallbackB implements LoginDialogListener3 {
    final DialogManager owner;

    LoginRetryCallbackB(DialogManager dialogManager,
                        SdkLoginListener loginCallBack,
                        Context context,
                        String account,
                        String password,
                        QuickRegisterInfoBean registerInfoBean) {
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
        // A null outer callback makes success only close the loading dialog.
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
        // The failure message is not shown or passed on.
        owner.showAccountLogin(context, account, password
                , registerInfoBean, loginCallBack);
    }

    @Override
    public void onLoginDialogAction() {
        // Identical to the failure path, so both routes land on the same prefilled login screen.
        owner.dismissLoadingDialog();
        owner.showAccountLogin(context, account, password
                , registerInfoBean, loginCallBack);
    }
}
