/*
 * Handles the server's login response to a one-key token. Success closes the auth page, passes the
 * SdkUser from the response Pair to the caller, starts an adult check and reloads the flash cache.
 * Failure closes the page, shows the server message as a toast and reports onLoginFailed.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

class ShanyanProtocolLoginCallback extends EmptyRequestListener {
    final ShanyanLoginAuthCallback parent;

    ShanyanProtocolLoginCallback(ShanyanLoginAuthCallback parent) {
        this.parent = parent;
    }

    public void onSuccess(Object result) {
        super.onSuccess(result);
        ShanyanHelper.getInstance().finishAuthActivity();
        LogUtils.log(new Object[]{"ShanyanHelper", "ProtocolLoginByShanyan onUpdatePasswordSuccess"});
        Pair data = (Pair) result;
        if (this.parent.lc != null) {
            this.parent.lc.onLoginSuccess((SdkUser) data.second);
        }
        // The adult check starts only after the caller has been told of the login, and with a null
        // callback no one is told its result.
        new ShanyanAdultHelper().checkAdult(this.parent.helper.mContext, null);

        this.parent.helper.refreshFlashInfo();
    }

    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        ShanyanHelper.getInstance().finishAuthActivity();
        LogUtils.log(new Object[]{"ShanyanHelper", "ProtocolLoginByShanyan onFailure errMsg:" + message});
        ToastUtils.showLongToast(this.parent.helper.mContext, message);
        if (this.parent.lc != null) {
            this.parent.lc.onLoginFailed();
        }

    }
}
