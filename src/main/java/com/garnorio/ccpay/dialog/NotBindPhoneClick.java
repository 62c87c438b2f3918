/*
 * Skip-binding button handler: shows a long toast from a string resource, then reports
 * onNotBindPhone if a listener is set; it does not dismiss the dialog itself.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 暂时不绑定
 */
class NotBindPhoneClick implements View.OnClickListener {
    final BindPhoneDialog3 dialog;

    NotBindPhoneClick(BindPhoneDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showLongToastRes(dialog.mContext, R.string.lion_dlg_login_bind_phone_ensure_account_security);
        if (dialog.listener != null) {
            dialog.listener.onNotBindPhone();
        }
    }
}
