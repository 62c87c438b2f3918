/*
 * Response handler for DlgFastRegister's phone-registration request. The host action shows loading
 * on start and hides it on finish. On success, a long toast is shown before the Pair is read, its
 * SdkUser goes to onLoginSuccess, and the dialog dismisses. On failure, the server message is
 * toasted. With a null mAction only the toasts appear and the dialog stays open.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkUser;

class RegisterPhoneCallback extends EmptyRequestListener {

    final DlgFastRegister dialog;

    RegisterPhoneCallback(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onStart() {
        super.onStart();
        if (dialog.mAction != null) {
            dialog.mAction.showLoading();
        }
    }

    public void onSuccess(Object data) {
        super.onSuccess(data);
        ToastUtils.showLongToast(dialog.mContext,
                dialog.getContext()
                        .getString(R.string.lion_toast_register_success));
        Pair pair = (Pair) data;
        if (dialog.mAction != null) {
            // Login success is reported before dismissing, so the host receives the user while the
            // dialog still exists.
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
