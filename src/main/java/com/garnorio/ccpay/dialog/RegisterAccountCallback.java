/*
 * Response handler for DlgFastRegister's account-registration request. The host action shows
 * loading on start and hides it on finish. On success, a long toast announces registration, the
 * SdkUser in the Pair's second slot goes to onLoginSuccess, and the dialog dismisses. On failure,
 * the server message is toasted. Each step checks mAction for null, and without an action the
 * dialog stays open after success.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

class RegisterAccountCallback extends EmptyRequestListener {

    final DlgFastRegister dialog;

    RegisterAccountCallback(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    /**
     * super.onStart runs before showLoading, so any base bookkeeping happens first.
     */
    public void onStart() {
        super.onStart();
        if (dialog.mAction != null) {
            dialog.mAction.showLoading();
        }
    }

    public void onSuccess(Object data) {
        super.onSuccess(data);
        Pair pair = (Pair) data;
        ToastUtils.showLongToast(dialog.mContext,
                dialog.getContext()
                        .getString(R.string.lion_toast_register_success));
        if (dialog.mAction != null) {
            dialog.mAction.onLoginSuccess((SdkUser) pair.second);
            dialog.dismiss();
        }

    }

    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        ToastUtils.showLongToast(dialog.mContext, message);
    }

    public void onFinish() {
        super.onFinish();
        if (dialog.mAction != null) {
            dialog.mAction.dismissLoading();
        }
    }
}
