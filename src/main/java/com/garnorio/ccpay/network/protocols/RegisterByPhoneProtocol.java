/*
 * Registers an account with a phone number, SMS validation code and password under
 * v3.user.registerByPhone. A successful results object becomes an SdkUser, which is set as the
 * pending login user with 2 as the last argument and returned with 200. Unlike the username and
 * quick registration requests, it saves no login record and stores no password. The request also
 * turns on the base needCheckOaid hook.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.UserInfoFactory;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 手机号码注册
 *
 */
public class RegisterByPhoneProtocol extends BaseRequest {

    // 手机号
    private String mPhone;
    // 短信验证码
    private String validateCode;
    // 密码
    private String password;

    public RegisterByPhoneProtocol(Context context, String phone, String validateCode, String password, RequestListener listener) {
        super(context, listener);
        this.mPhone = phone;
        this.validateCode = validateCode;
        this.password = password;
        this.mActionName = "v3.user.registerByPhone";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);

            boolean success = jsonRoot.getBoolean("isSuccess");

            if (success) {
                JSONObject data = jsonRoot.getJSONObject("results");
                // getJSONObject throws instead of returning null, so a missing results object
                // reaches ERROR through the catch.
                if (data != null) {
                    SdkUser sdkUser = new SdkUser(data);
                    // 注册成功之后直接把这个账号作为待登录的账号赋值
                    UserInfoFactory.getInstance().setPendingLoginUser(mContext, sdkUser.primaryUid, sdkUser.account, sdkUser.primaryUserName, sdkUser.primaryToken, 2);
                    return new Pair(200, sdkUser);
                }
            } else {
                // A failure always reports -1 with the server's msg.
                String msg = jsonRoot.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("phone", mPhone);
        params.put("validate_code", validateCode);
        params.put("password", password);
    }

    @Override
    protected boolean needCheckOaid() {
        return true;
    }
}
