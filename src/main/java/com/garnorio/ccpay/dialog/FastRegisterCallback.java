/*
 * Handles QuickRegisterProtocol results for FastRegisterDialog. On success, the dialog's listener
 * gets the registered user, account and password. A failure whose description starts with 10105==
 * ends registration. Any other failure schedules another poll.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.AccountInfoBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccsdk.SdkUser;

class FastRegisterCallback extends EmptyRequestListener {
    private final FastRegisterDialog dialog;

    FastRegisterCallback(FastRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        if (dialog.listener != null) {
            // Pair.second is cast to both SdkUser and AccountInfoBean, so it must be an instance
            // of both.
            Pair pair = (Pair) data;
            dialog.listener.onRegisterSuccess((SdkUser) pair.second, ((AccountInfoBean) pair.second).account,
                    ((AccountInfoBean) pair.second).pwd);
        }
    }

    @Override
    public void onFailure(int code, String desc) {
        super.onFailure(code, desc);

        final String gotUserCancelTip = "10105==";

        // For example, desc "10105==abc" calls onRegisterFailed with "abc". desc must not be null
        // here.
        if (desc.startsWith(gotUserCancelTip)) {
            String msg = desc.substring(gotUserCancelTip.length());
            dialog.onRegisterFailed(dialog.mPhone, msg);
            return;
        }

        //无法获取验证码，继续重取验证码
        dialog.scheduleRetry();

    }

}
