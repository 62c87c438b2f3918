/*
 * Reports the result of the account login request posted by LoginRequestRunnable to the listener
 * of that runnable's LoginProgressDialog. On success it expects a Pair whose second element is the
 * SdkUser.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

class LoginRequestCallback extends EmptyRequestListener {
    final LoginRequestRunnable owner;

    LoginRequestCallback(LoginRequestRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        Pair pair = (Pair) obj;
        if (owner.host.listener != null) {
            owner.host.listener.onLoginSuccess((SdkUser) pair.second);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // The toast is shown even when the host has no listener.
        ToastUtils.showLongToast(owner.host.mContext, msg);
        if (owner.host.listener != null) {
            owner.host.listener.onLoginFail(msg);
        }
    }
}
