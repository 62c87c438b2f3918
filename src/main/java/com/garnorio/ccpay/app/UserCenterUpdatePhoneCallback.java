package com.garnorio.ccpay.app;

import android.content.Context;

import com.garnorio.ccpay.bean.BindPhoneInfo;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

import org.json.JSONException;
import org.json.JSONObject;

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
        // 1009: 手机号已绑定其他账号，msg 是那个账号的信息（JSON）
        if (code == 1009) {
            try {
                BindPhoneInfo info = new BindPhoneInfo(new JSONObject(msg));
                msg = context.getString(R.string.lion_toast_phone_has_been_bound_others, info.userName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtils.showShortToast(context, msg);
    }
}
