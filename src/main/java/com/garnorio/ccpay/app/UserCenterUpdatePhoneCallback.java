package com.garnorio.ccpay.app;

import android.content.Context;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.protocols.UpdatePhoneProtocol;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 认证手机的结果
 */
class UserCenterUpdatePhoneCallback extends EmptyRequestListener {

    final CCPayUserCenterActivity activity;
    final String phone;
    final Context context;

    UserCenterUpdatePhoneCallback(CCPayUserCenterActivity activity, String phone, Context context) {
        this.activity = activity;
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        Pair pair = (Pair) obj;
        activity.dismissDlgLoading();
        ToastUtils.showShortToast(context, (String) pair.second);
        SDK.getInstance().updatePhone(phone);
        activity.updatePhone(phone, true);
        activity.dismissDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.dismissDlgLoading();
        ToastUtils.showShortToast(context, UpdatePhoneProtocol.failureText(context, code, msg));
    }
}
