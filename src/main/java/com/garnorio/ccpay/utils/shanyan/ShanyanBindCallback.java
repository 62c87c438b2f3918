/*
 * Handles the result of the phone bind request that ShanyanLoginAuthCallback sends. Success closes
 * the auth page, shows a bound-phone toast and reloads the flash cache. Failure hides the SDK
 * loading indicator. For code 1009 or 10138 with a message, it only shows that message and leaves
 * the auth page open. Any other failure shows a generic bind-failure toast, closes the page and
 * opens AuthNavigator's auth page.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.ToastUtils;

class ShanyanBindCallback extends EmptyRequestListener {
    final ShanyanLoginAuthCallback parent;

    ShanyanBindCallback(ShanyanLoginAuthCallback parent) {
        this.parent = parent;
    }

    public void onSuccess(Object result) {
        super.onSuccess(result);
        ShanyanHelper.getInstance().finishAuthActivity();
        LogUtils.log(new Object[]{"ShanyanHelper", "闪验一键绑定成功========  onUpdatePasswordSuccess"});
        ToastUtils.showLongToastRes(this.parent.helper.mContext, R.string.lion_toast_phone_is_bind);
        // 刷新当前的闪光信息
        this.parent.helper.refreshFlashInfo();
    }

    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        LogUtils.log(new Object[]{"ShanyanHelper", "闪验一键绑定失败======== onFailure errMsg:" + message});
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        // A code of 1009 or 10138 with an empty message falls through to the generic branch, so
        // the page is closed and the auth page is opened.
        if (code == 1009 && !TextUtils.isEmpty(message)) {
            ToastUtils.showLongToast(this.parent.helper.mContext, message);
        } else if (code == 10138 && !TextUtils.isEmpty(message)) {
            ToastUtils.showLongToast(this.parent.helper.mContext, message);
        } else {
            ToastUtils.showLongToastRes(this.parent.helper.mContext, R.string.lion_text_bind_oauth_bind_fail);
            ShanyanHelper.getInstance().finishAuthActivity();
            AuthNavigator.startAuthPage(this.parent.helper.mContext);
        }

    }
}
