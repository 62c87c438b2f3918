package com.garnorio.ccpay.widget;

import android.text.TextUtils;

import com.garnorio.ccpay.dialog.VerifyCallback;
import com.garnorio.ccpay.dialog.VerifyCodeDialog;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.pay.sdk.lion.R;

/**
 * 短信验证码发送结果：服务器给出图片地址时先输入图片验证码再发送；成功提示已发送；失败提示服务器的消息并恢复按钮
 */
class SecurityCodeSmsListener extends EmptyRequestListener implements VerifyCallback {

    final SecurityCodeBasic view;
    final String phone;
    final String host;

    SecurityCodeSmsListener(SecurityCodeBasic view, String phone, String host) {
        this.view = view;
        this.phone = phone;
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        String imgUrl = (String) ((Pair) result).second;
        if (!TextUtils.isEmpty(imgUrl)) {
            view.dialog = new VerifyCodeDialog(view.getContext(), phone, imgUrl);
            view.dialog.setCallback(this);
            view.dialog.show();
            return;
        }
        if (view.dialog != null) {
            view.dialog.dismiss();
        }
        view.showMessage(view.getResources().getString(R.string.lion_toast_send_security_code_success));
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        view.showMessage(message);
        view.reset();
    }

    /**
     * 图片验证码提交后再次请求短信
     */
    @Override
    public void onVerifySubmit(String mobile, String code) {
        view.sendRequest(host, mobile, code);
    }
}
