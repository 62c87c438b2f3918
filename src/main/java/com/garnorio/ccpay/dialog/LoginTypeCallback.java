/*
 * Login listener that picks a retry screen by loginType after failure or a dialog action, always
 * closing the loading dialog first. Type 20 reopens account login with the account and an empty
 * password. Type 21 reopens phone login with no number. Type 22 opens fast registration with mode
 * 30 when secondary is set and 31 otherwise. Any other type only closes the loading dialog.
 * Success forwards the user, and cancel does nothing.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class LoginTypeCallback implements LoginDialogListener3 {

    final DialogManager owner;

    LoginTypeCallback(DialogManager dialogManager,
                      SdkLoginListener loginCallBack, int thirdPartyType,
                      Context context, String userName,
                      QuickRegisterInfoBean registerInfoBean,
                      boolean secondary) {
        owner = dialogManager;
        this.loginCallBack = loginCallBack;
        this.loginType = thirdPartyType;
        this.context = context;
        this.account = userName;
        this.registerInfoBean = registerInfoBean;
        this.secondary = secondary;
    }

    private SdkLoginListener loginCallBack;
    private int loginType;
    private Context context;
    private String account;
    private QuickRegisterInfoBean registerInfoBean;
    private boolean secondary;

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
        // onLoginDialogAction repeats these branches exactly, so a new login type must be added to
        // both methods.
        if (loginType == 20) {
            owner.showAccountLogin(context, account, "", registerInfoBean, loginCallBack);
        } else if (loginType == 21) {
            owner.loginByPhone(context, "", registerInfoBean, loginCallBack);
        } else if (loginType == 22) {
            // secondary is read only for type 22, where it chooses between the two registration
            // modes passed as the fifth argument.
            if (secondary) {
                owner.showFastRegisterDialog(context, "", ""
                        , "", 30, loginCallBack);
            } else {
                owner.showFastRegisterDialog(context, "", ""
                        , "", 31, loginCallBack);
            }
        }
    }

    @Override
    public void onLoginDialogAction() {
        owner.dismissLoadingDialog();
        if (loginType == 20) {
            owner.showAccountLogin(context, account, "", registerInfoBean, loginCallBack);
        } else if (loginType == 21) {
            owner.loginByPhone(context, "", registerInfoBean, loginCallBack);
        } else if (loginType == 22) {
            if (secondary) {
                owner.showFastRegisterDialog(context, "", ""
                        , "", 30, loginCallBack);
            } else {
                owner.showFastRegisterDialog(context, "", ""
                        , "", 31, loginCallBack);
            }
        }
    }
}
