package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.BindPhoneInfo;
import com.garnorio.ccsdk.SdkUser;

/**
 * 绑定手机窗口的回调
 */
public interface BindPhoneListener {
    /**
     * 切换账号
     */
    void onSwitchAccount(BindPhoneInfo bindInfo, String verifyCode);

    /**
     * 没有绑定手机
     */
    void onNotBindPhone();

    /**
     * 选择绑定之后成功
     */
    void onBindSuccess(SdkUser memberBean);
}
