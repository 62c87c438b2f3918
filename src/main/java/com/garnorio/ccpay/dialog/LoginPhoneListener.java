package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * Phone registration dialog's results, passed on to the host's login listener.
 */
class LoginPhoneListener implements LoginDialogListener {
    final DialogManager manager;
    final Context context;
    final SdkLoginListener loginListener;

    LoginPhoneListener(DialogManager manager, Context context, SdkLoginListener loginListener) {
        this.manager = manager;
        this.context = context;
        this.loginListener = loginListener;
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        if (loginListener != null) {
            loginListener.onLoginSuccess(user);
        }
    }

    @Override
    public void onLoginCancel() {
        if (loginListener != null) {
            loginListener.onLoginCancel();
        }
    }

    @Override
    public void onLoginFail(String message) {
        if (loginListener != null) {
            loginListener.onLoginFail(message);
        }
    }

    @Override
    public void showLoading() {
        manager.showLoading(context, context.getString(R.string.lion_toast_register_ing), false);
    }

    @Override
    public void dismissLoading() {
        manager.dismissProgressDialog();
    }
}
