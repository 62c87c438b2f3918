/*
 * Handles the bind request's outcome. On success it forwards the user to the dialog's listener, on
 * failure it toasts the server's message, and on finish it closes the progress dialog.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

class BindPhoneRequestCallback extends EmptyRequestListener {
    final BindPhoneDialog3 dialog;

    BindPhoneRequestCallback(BindPhoneDialog3 bindPhoneDialog) {
        dialog = bindPhoneDialog;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // data must be a Pair whose second element is an SdkUser; any other shape throws
        // ClassCastException here.
        Pair pair = (Pair) data;
        if (dialog.listener != null) {
            dialog.listener.onBindSuccess((SdkUser) pair.second);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        super.onFailure(errorCode, errorMessage);
        ToastUtils.showLongToast(dialog.mContext, errorMessage);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissProgressDialog();
    }
}
