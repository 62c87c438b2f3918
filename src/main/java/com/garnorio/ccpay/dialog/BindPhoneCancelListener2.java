/*
 * Cancel handler for the bind-phone dialog that reacts exactly like the skip button: a long toast
 * from a string resource, then onNotBindPhone.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 监听取消事件
 */
class BindPhoneCancelListener2 implements DialogInterface.OnCancelListener {
    final BindPhoneDialog3 dialog;

    BindPhoneCancelListener2(BindPhoneDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        ToastUtils.showLongToastRes(dialog.mContext, R.string.lion_dlg_login_bind_phone_ensure_account_security);
        // The listener is optional; with none set, cancelling only shows the toast.
        if (dialog.listener != null) {
            dialog.listener.onNotBindPhone();
        }
    }
}
