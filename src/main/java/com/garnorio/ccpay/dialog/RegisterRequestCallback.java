/*
 * Drives the phone dialog through a registration request: it shows loading on start, shows
 * failures as toasts, and on success reports the new user and closes the dialog.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

class RegisterRequestCallback extends EmptyRequestListener {
    final LoginPhoneDialog loginDialog;

    RegisterRequestCallback(LoginPhoneDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (loginDialog.listener != null) {
            loginDialog.listener.showLoading();
        }
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // The result must be a Pair whose second element is the SdkUser; any other shape throws
        // ClassCastException.
        Pair pair = (Pair) data;
        ToastUtils.showLongToast(loginDialog.mContext,
                loginDialog.mContext.getString(R.string.lion_toast_register_success));
        // The success toast shows even if the dialog is already dismissed, but the user is
        // reported and the dialog closed only while listener is set.
        if (loginDialog.listener != null) {
            loginDialog.listener.onLoginSuccess((SdkUser) pair.second);
            loginDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        ToastUtils.showLongToast(loginDialog.mContext, message);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loginDialog.listener != null) {
            loginDialog.listener.dismissLoading();
        }
        loginDialog.registerRequest = null;
    }
}
