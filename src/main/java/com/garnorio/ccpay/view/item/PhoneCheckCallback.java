package com.garnorio.ccpay.view.item;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 当前手机验证码的校验结果
 */
class PhoneCheckCallback extends EmptyRequestListener {

    final PhoneClickListener listener;

    PhoneCheckCallback(PhoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        listener.view.dismissDlgLoading();
        listener.showNewPhoneDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        listener.view.dismissDlgLoading();
        ToastUtils.showShortToast(listener.view.getContext(), msg);
    }
}
