/*
 * Registers an account by user name and password under v3.user.registerByUsername. On success the
 * reply becomes an SdkUser that is saved as a login record, set as the pending login user and
 * returned with 200. The typed user name and password are stored in ZhuanfuPreferences. On failure
 * the server's code is kept in errorCode while the Pair carries -1 and the message.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.UserInfoFactory;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 通过用户名注册
 *
 */
public class RegisterByUsernameProtocol extends BaseRequest {

    private String mUserName;
    private String password;

    /**
     * Holds the server's code from the latest failed registration, because the returned Pair
     * always carries -1. It stays 0 until a failure occurs.
     */
    private int errorCode;

    public RegisterByUsernameProtocol(Context context, String userName, String password, RequestListener listener) {
        super(context, listener);
        this.mUserName = userName;
        this.password = password;
        this.mActionName = "v3.user.registerByUsername";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);

            boolean success = jsonRoot.getBoolean("isSuccess");

            if (success) {
                JSONObject data = jsonRoot.getJSONObject("results");
                if (data != null) {
                    SdkUser sdkUser = new SdkUser(data);
                    // 注册成功之后直接把这个账号作为待登录的账号赋值
                    UserInfoFactory.getInstance().saveLoginRecord(mContext, sdkUser.primaryUid, mUserName, sdkUser.primaryUserName, sdkUser.primaryToken, 1);
                    UserInfoFactory.getInstance().setPendingLoginUser(mContext, sdkUser.primaryUid, sdkUser.account, sdkUser.primaryUserName, sdkUser.primaryToken, 1);
                    // 把这个账号和密码存起来
                    ZhuanfuPreferences.getInstance().setAccountPassword(mUserName, password);
                    return new Pair(200, sdkUser);
                }
            } else {
                String msg = jsonRoot.getString("msg");
                // optInt gives 0 when code is absent, so a failure without a code still returns a
                // Pair.
                errorCode = jsonRoot.optInt("code");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("username", mUserName);
        params.put("password", password);
    }
}
