package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.UserInfoFactory;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 账号密码登录: results is the user.
 */
public class AccountLoginRequest extends BaseRequest {

    private String userName;
    private String password;

    public AccountLoginRequest(Context context, String userName, String password, RequestListener listener) {
        super(context, listener);
        this.userName = userName;
        this.password = password;
        mActionName = "v3.user.loginByUsername";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, row -> {
            SdkUser user = (SdkUser) ReplyReader.loginUser(mContext, 1).make(row);
            // 登录记录和密码存起来，登录页的已保存账号列表据此回填
            UserInfoFactory.getInstance().saveLoginRecord(mContext, user.primaryUid, userName, user.primaryUserName, user.primaryToken, 1);
            ZhuanfuPreferences.getInstance().setAccountPassword(userName, password);
            return user;
        });
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("username", userName);
        keyValues.put("password", password);
    }
}
