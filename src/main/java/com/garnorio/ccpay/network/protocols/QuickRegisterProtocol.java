/*
 * Registers an account from a phone number, SMS content and a quick-registration type under
 * v3.sdk.quickRegister. On success the reply becomes an AccountInfoBean. That account is saved as
 * a login record and as the pending login user, and its account name and password go into
 * ZhuanfuPreferences before Pair(200, account) is returned. Failures return -1 with the message,
 * and for one server code the code is put into the message text.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.AccountInfoBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.UserInfoFactory;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 快速注册
 *
 */
public class QuickRegisterProtocol extends BaseRequest {

    // 获取到的手机号
    private String mPhone;
    /** 短信内容 */
    private String sendContent;
    /**
     * Sent as quickType exactly as passed.
     */
    private String quickType;

    public QuickRegisterProtocol(Context context, String phone, String sendContent, String quickType, RequestListener listener) {
        super(context, listener);
        this.mPhone = phone;
        this.sendContent = sendContent;
        this.quickType = quickType;
        this.mActionName = "v3.sdk.quickRegister";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            // msg is read before the success test, so even a successful reply without msg throws
            // and yields ERROR.
            String msg = jsonRoot.getString("msg");
            if (jsonRoot.getBoolean("isSuccess")) {
                JSONObject data = jsonRoot.getJSONObject("results");
                // getJSONObject throws when results is absent rather than returning null, so a
                // missing results object reaches ERROR through the catch.
                if (data != null) {
                    AccountInfoBean account = new AccountInfoBean(data);
                    // 注册成功之后直接把这个账号作为待登录的账号赋值
                    UserInfoFactory.getInstance().saveLoginRecord(mContext, account.primaryUid, account.account, account.primaryUserName, account.primaryToken, 1);
                    UserInfoFactory.getInstance().setPendingLoginUser(mContext, account.primaryUid, account.account, account.primaryUserName, account.primaryToken, 1);
                    // 把这个账号和密码存起来
                    ZhuanfuPreferences.getInstance().setAccountPassword(account.account, account.pwd);
                    return new Pair(200, account);
                }
            } else {
                int code = jsonRoot.optInt("code");
                // Because the Pair status is always -1, code 10105 is kept in the message instead.
                // For example, code 10105 with msg "x" gives "10105==x".
                if (code == 10105) {
                    msg = code + "==" + msg;
                }
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, since every branch that completes normally returns
        // earlier.
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("phone", mPhone);
        params.put("sendContent", sendContent);
        params.put("quickType", quickType);
    }
}
