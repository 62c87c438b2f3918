package com.garnorio.ccpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.ccpay.widget.SecurityCodeBasic;

/**
 * 获取短信验证码按钮：读取绑定的手机号输入框，按设置的短信接口名发送验证码并倒计时
 */
public class SecurityCode extends SecurityCodeBasic {

    /** 短信接口名，如 v3.user.sendRegisterSms */
    private String smsApi;

    public SecurityCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void sendCode(String phoneNo) {
        requestSms(smsApi, phoneNo);
    }

    // 绑定手机号输入框
    public SecurityCode bindPhoneInput(TextView phoneView) {
        setPhoneEt(phoneView);
        return this;
    }

    // 设置短信接口名
    public SecurityCode setSmsApi(String api) {
        this.smsApi = api;
        return this;
    }
}
