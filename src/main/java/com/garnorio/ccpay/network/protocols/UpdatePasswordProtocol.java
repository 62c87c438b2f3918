/*
 * Changes the logged-in user's password under user.updatePasswordByUser. The new password is set
 * through a chained setter and passed through the inherited encode before it is sent. A success
 * clears the saved login token and returns the message with 200. A failure returns -1 with the
 * message.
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
 *
 */
public class UpdatePasswordProtocol extends BaseRequest {

    private String newPassword;

    public UpdatePasswordProtocol(Context context, RequestListener listener) {
        super(context, listener);
        // Unlike the other actions shown, this name has no version prefix, and it is also the
        // reply key that parseResult reads.
        this.mActionName = "user.updatePasswordByUser";
    }

    public UpdatePasswordProtocol setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            String msg = jsonRoot.getString("msg");
            if (jsonRoot.getBoolean("isSuccess")) {
                // Clearing the saved token on success means the old session token is not reused
                // with the new password.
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
        try {
            // If encode throws, the exception is only logged and new_password is left out of the
            // map, so the request is sent without it.
            params.put("new_password", encode(newPassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
