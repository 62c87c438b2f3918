/*
 * Request listener for the phone registration that sendLoginRequest posts. onStart and onFinish
 * bracket the request with the dialog's loading state. Success shows a toast and hands the new
 * user to the dialog; failure shows the server message as a toast. Every override calls super
 * first, and each dialog call is skipped when the dialog is null.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;

import com.garnorio.ccpay.dialog.LoginDialogListener2;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

final class RegisterCallback extends EmptyRequestListener {
    final LoginDialogListener2 dialog;
    final Context context;

    RegisterCallback(LoginDialogListener2 dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.showLoading();
        }
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        ToastUtils.showLongToast(context, context.getString(R.string.lion_toast_register_success));
        // data must be a Pair whose second element is an SdkUser, or the casts throw; by then the
        // success toast has already been shown.
        SdkUser user = (SdkUser) ((Pair) data).second;
        if (dialog != null) {
            dialog.onLoginSucceeded(user);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // Failure only shows a toast; the dialog is not told.
        ToastUtils.showLongToast(context, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null) {
            dialog.dismissLoading();
        }
    }
}
