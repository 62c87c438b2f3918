/*
 * Handles the response to the bind request sent by BindPhoneDialog2.bindPhone, and keeps the phone
 * and code so they can be handed back to the listener. Success shows a toast and reports to
 * bindCallback. Code 1009 carries a JSON body in the error string that chooses between a
 * verification step and a failure. Any other error is only shown as a toast.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.BindPhoneInfo;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BindPhoneCallback extends EmptyRequestListener {
    final BindPhoneDialog2 outer;
    final String phone;
    final String securityCode;

    BindPhoneCallback(BindPhoneDialog2 outer, String phone, String securityCode) {
        this.outer = outer;
        this.phone = phone;
        this.securityCode = securityCode;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        ToastUtils.showLongToastRes(outer.getContext(), R.string.lion_toast_phone_is_bind);
        if (outer.bindCallback != null) {
            outer.bindCallback.onBindSuccess();
        }
    }

    @Override
    public void onFailure(int code, String error) {
        super.onFailure(code, error);
        // For code 1009 the error text is parsed as JSON into a BindPhoneInfo. If needVerify() is
        // true, onBindNeedVerify is called; otherwise onBindFailed is called.
        if (code == 1009) {
            try {
                JSONObject data = new JSONObject(error);
                BindPhoneInfo info = new BindPhoneInfo(data);
                if (info.needVerify()) {
                    if (outer.bindCallback != null) {
                        outer.bindCallback.onBindNeedVerify(info, phone, securityCode);
                    }
                } else {
                    if (outer.bindCallback != null) {
                        outer.bindCallback.onBindFailed(info, phone, securityCode);
                    }
                }
            } catch (JSONException e) {
                // If the body is not valid JSON, the exception is only printed, so neither the
                // listener nor the user hears about the failure.
                e.printStackTrace();
            }
        } else {
            ToastUtils.showLongToast(outer.mContext, error);
        }
    }
}
