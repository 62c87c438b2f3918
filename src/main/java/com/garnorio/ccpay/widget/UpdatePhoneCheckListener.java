package com.garnorio.ccpay.widget;

import com.garnorio.ccpay.bean.UserCheckInfo;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 新手机号检查通过后才发送短信验证码；失败提示服务器的消息并恢复按钮
 */
class UpdatePhoneCheckListener extends EmptyRequestListener {

    final SecurityCodeForUpdatePhoneView view;
    final String phone;

    UpdatePhoneCheckListener(SecurityCodeForUpdatePhoneView view, String phone) {
        this.view = view;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        view.userBindPhone = (UserCheckInfo) ((Pair) result).second;
        view.sendSmsCode(phone);
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        view.showMessage(message);
        view.reset();
    }
}
