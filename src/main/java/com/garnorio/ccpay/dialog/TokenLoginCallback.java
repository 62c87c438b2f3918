/*
 * Receives the result of the token login sent by ShanyanAuthDialog.requestTokenLogin. On success
 * it hands the user to the login callback; on failure it toasts the server message and reports the
 * failure. onFinish always dismisses the loading dialog.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

class TokenLoginCallback extends EmptyRequestListener {
    final ShanyanAuthDialog outer;

    TokenLoginCallback(ShanyanAuthDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // The success payload is cast to a Pair whose second element is cast to SdkUser, so any
        // other payload type throws ClassCastException here.
        Pair pair = (Pair) data;
        if (outer.loginCallback != null) {
            outer.loginCallback.onLoginSuccess((SdkUser) pair.second);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        ToastUtils.showLongToast(outer.mContext, message);
        if (outer.loginCallback != null) {
            outer.loginCallback.onLoginFailed();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissProgressDialog();
    }
}
