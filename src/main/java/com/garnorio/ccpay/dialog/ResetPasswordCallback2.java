/*
 * Handles the UpdatePasswordProtocol result for ResetPasswordDialog2. Success toasts a
 * confirmation and logs the SDK user out, failure toasts the returned message, and onFinish
 * dismisses the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ToastUtils;

class ResetPasswordCallback2 extends EmptyRequestListener {
    private final ResetPasswordDialog2 dialog;

    ResetPasswordCallback2(ResetPasswordDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object response) {
        super.onSuccess(response);
        ToastUtils.showLongToast(dialog.mContext, dialog.mContext.getResources().getString(R.string.lion_toast_password_reset_succeed));
        // The cast requires the dialog's context to be an Activity.
        SDK.getInstance().logout((Activity) dialog.mContext);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showLongToast(dialog.mContext, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        dialog.dismiss();
    }
}
