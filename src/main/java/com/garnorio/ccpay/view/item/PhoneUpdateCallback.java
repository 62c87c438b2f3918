package com.garnorio.ccpay.view.item;

import android.app.Dialog;

import com.garnorio.ccpay.sdk.SDK;

/**
 * 绑定手机的结果：成功后记下新手机号
 */
class PhoneUpdateCallback extends UserItemRequestCallback {

    PhoneUpdateCallback(UserItemView view, Dialog dialog, String phone) {
        super(view, dialog, phone);
    }

    @Override
    public void onSuccess(Object obj) {
        SDK.getInstance().updatePhone(desc);
        super.onSuccess(obj);
    }
}
