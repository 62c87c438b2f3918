/*
 * Acts on auth-page events for one startShanyanLogin call. A non-empty token goes to the server as
 * a phone bind in bind mode or as a login otherwise, and ShanyanBindCallback or
 * ShanyanProtocolLoginCallback handles the response. An empty token counts as failure: bind mode
 * opens AuthNavigator's auth page, and login mode reports onLoginFailed.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.text.TextUtils;

import com.garnorio.ccpay.LoginCallback;
import com.garnorio.ccpay.PageCallback;
import com.garnorio.ccpay.network.protocols.BindPhoneProtocol;
import com.garnorio.ccpay.network.protocols.ProtocolLoginByShanyan;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.ToastUtils;

class ShanyanLoginAuthCallback implements PageCallback {
    final ShanyanHelper helper;
    final boolean isBind;
    final LoginCallback lc;

    ShanyanLoginAuthCallback(ShanyanHelper helper, boolean isBind, LoginCallback lc) {
        this.helper = helper;
        this.isBind = isBind;
        this.lc = lc;
    }

    public void onTokenReceived(String token, boolean fromAuthPage) {
        LogUtils.log("ShanyanHelper", "====openShanyanLoginAuth====", token);
        if (TextUtils.isEmpty(token)) {
            // fromAuthPage is true when the token came from the one-key listener, so the open page
            // must be closed; when it is false the page never opened and there is nothing to
            // close.
            if (fromAuthPage) {
                ShanyanHelper.getInstance().finishAuthActivity();
                ToastUtils.showLongToastRes(this.helper.mContext, R.string.lion_shanyan_login_fail);
            }

            if (this.isBind) {
                AuthNavigator.startAuthPage(this.helper.mContext);
            } else if (this.lc != null) {
                this.lc.onLoginFailed();
            }

            // When the page never opened, the caller still receives onAuthPageOpenFinished, the
            // signal it would otherwise get from onAuthPageOpened.
            if (!fromAuthPage && this.lc != null) {
                this.lc.onAuthPageOpenFinished();
            }
        } else if (this.isBind) {
            BindPhoneProtocol bppl = new BindPhoneProtocol(
                    this.helper.mContext,
                    token, "", new ShanyanBindCallback(this));
            bppl.postRequest();
        } else {
            ProtocolLoginByShanyan ppl = new ProtocolLoginByShanyan(this.helper.mContext, token, new ShanyanProtocolLoginCallback(this));
            ppl.postRequest();
        }

    }

    public void onAuthPageOpened() {
        if (this.lc != null) {
            this.lc.onAuthPageOpenFinished();
        }

    }

    public void onBackPressed() {
        if (this.lc != null) {
            this.lc.onBackPressed();
        }

        // A back press also publishes the phone bind state, as closing the page does.
        this.helper.syncPhoneBindState();
    }
}
