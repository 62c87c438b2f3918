package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.BindPhoneInfo;

/**
 * 手机号绑定结果回调
 */
public interface BindPhoneActionListener {

    /**
     * 拒绝绑定手机号
     */
    void onNotBindRequested();

    /**
     * 取消绑定手机号
     */
    void onBindCancel();

    /**
     * 绑定手机号成功
     */
    void onBindSuccess();

    /**
     * 绑定失败
     */
    void onBindFailed(BindPhoneInfo bindInfo, String phone, String securityCode);

    /**
     * 需要密保验证
     */
    void onBindNeedVerify(BindPhoneInfo bindInfo, String phone, String securityCode);


}
