/*
 * Sends the old and new login passwords and returns the server message as (200, msg) or (-1, msg).
 * On success it also sets the stored login token in ZhuanfuPreferences to an empty string.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 修改登录密码
 */
public class UpdatePasswordProtocol2 extends BaseRequest {

    /** 原密码 */
    private String oldPassword;
    /**新密码 */
    private String newPassword;

    public UpdatePasswordProtocol2(Context context, String oldPassword, String newPassword, RequestListener requestListener) {
        super(context, requestListener);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        mActionName = "v3.user.updatePassword";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            // msg is read first, so a reply without msg returns ERROR and leaves the token as it
            // was.
            String msg = jsonObject1.getString("msg");
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess){
                // Only a reported success clears the token; a failure leaves it untouched.
                ZhuanfuPreferences.getInstance().setLoginToken("");
                return new Pair<>(200, msg);
            }else {
                return new Pair<>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        keyValues.put("old_password", oldPassword);
        keyValues.put("new_password", newPassword);
    }
}
