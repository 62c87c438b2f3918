package com.garnorio.ccpay.widget;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;

/**
 * 短信验证码发送结果：成功提示已发送；失败提示服务器的消息并恢复按钮
 */
class SecurityCodeSmsListener extends EmptyRequestListener {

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
        view.showMessage(view.getResources().getString(R.string.lion_toast_send_security_code_success));
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        view.showMessage(message);
        view.reset();
    }
}
