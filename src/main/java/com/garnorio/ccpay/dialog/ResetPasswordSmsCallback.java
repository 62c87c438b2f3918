/*
 * Handles the user-name-by-phone response. The string in the result pair's second slot, if
 * non-empty, is passed with the phone and code to the ForgotPasswordDialog's listener. Failures
 * are shown as a toast.
 */
package com.garnorio.ccpay.dialog;

import android.text.TextUtils;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

class ResetPasswordSmsCallback extends EmptyRequestListener {

    final ForgotPasswordNextClickListener clickListener;
    final String phone, code;

    ResetPasswordSmsCallback(ForgotPasswordNextClickListener clickListener, String phone, String code) {
        this.clickListener = clickListener;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // Expects a Pair whose second element is a String; any other type makes a cast throw.
        Pair result = (Pair) data;
        String token = (String) result.second;
        // An empty value, or a dismissed dialog with a null listener, ends here silently with no
        // toast.
        if (!TextUtils.isEmpty(token) && clickListener.dialog.listener != null) {
            clickListener.dialog.listener.onResetSmsSent(token, phone, code);
        }
    }

    @Override
    public void onFailure(int state, String content) {
        // Unlike onSuccess, this does not call the superclass method.
        ToastUtils.showLongToast(clickListener.dialog.getContext(), content);
    }
}
