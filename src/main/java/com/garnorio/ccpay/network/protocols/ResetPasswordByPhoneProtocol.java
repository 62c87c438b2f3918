/*
 * Resets the password with a phone number, SMS validation code and new password under
 * v3.user.resetPasswordByPhone. On success the saved login token is cleared and the server message
 * is returned with 200. A failure returns -1 with the message.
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
 * 通过手机号重置密码
 *
 */
public class ResetPasswordByPhoneProtocol extends BaseRequest {

    private String mPhone;
    private String validateCode;
    private String newPassword;

    public ResetPasswordByPhoneProtocol(Context context, String phone, String validateCode, String newPassword, RequestListener listener) {
        super(context, listener);
        this.mPhone = phone;
        this.validateCode = validateCode;
        this.newPassword = newPassword;

        this.mActionName = "v3.user.resetPasswordByPhone";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            // msg is required in both branches, so a reply without it yields ERROR.
            String msg = jsonRoot.getString("msg");
            if (jsonRoot.getBoolean("isSuccess")) {
                // The old login token is cleared on success, so it is not reused after the
                // password change.
                ZhuanfuPreferences.getInstance().setLoginToken("");
                return new Pair(200, msg);
            } else {
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("phone", mPhone);
        params.put("validate_code", validateCode);
        // The new password is sent as given. This request does no encoding, unlike
        // UpdatePasswordProtocol.
        params.put("new_password", newPassword);
    }
}
