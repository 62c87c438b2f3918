/*
 * Receives the result of the bind request made by BindPhoneFragment.bindPhone. It keeps the
 * submitted phone so that a success can store it in SDK, while a failure only shows the returned
 * message in a long toast.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ToastUtils;

class BindPhoneCallback extends EmptyRequestListener {
    final BindPhoneFragment fragment;
    final String phone;

    BindPhoneCallback(BindPhoneFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        ToastUtils.showLongToastRes(fragment.activity, R.string.lion_toast_phone_is_bind);
        // 更新用户手机号码
        SDK.getInstance().updatePhone(phone);
        // The phone is stored before the activity finishes, so BindPhoneFragment.onDestroyView
        // reads the new number when it reports to VisibilityDispatcher.
        fragment.finishAuth();
        fragment.activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        super.onFailure(statusCode, message);
        ToastUtils.showLongToast(fragment.activity, message);
    }
}
