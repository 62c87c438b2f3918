/*
 * Reports the result of the SMS login request posted by SmsLoginRunnable to the listener of that
 * runnable's LoginProgressDialog. On success it expects a Pair whose second element is the
 * SdkUser.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

class SmsLoginCallback extends EmptyRequestListener {
    final SmsLoginRunnable owner;

    SmsLoginCallback(SmsLoginRunnable owner) {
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
