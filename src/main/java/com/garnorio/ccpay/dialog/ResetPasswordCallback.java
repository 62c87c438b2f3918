/*
 * Handles the reset-password response. Success shows a change-success toast and calls
 * onResetSuccess; failure shows the returned message as a toast.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;

class ResetPasswordCallback extends EmptyRequestListener {

    final ResetPasswordDialog dialog;

    ResetPasswordCallback(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        ToastUtils.showLongToast(dialog.mContext,
                dialog.mContext.getString(R.string.lion_toast_change_pwd_success));
        // The listener is null after dismiss. This callback does not dismiss the dialog itself.
        if (dialog.listener != null)
            dialog.listener.onResetSuccess();
    }

    @Override
    public void onFailure(int state, String content) {
        super.onFailure(state, content);
        ToastUtils.showLongToast(dialog.mContext, content);
    }
}
