package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.UserInfoFactory;
import com.garnorio.ccsdk.SdkUser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the reply object of one action for the protocols that share its shape: success gives
 * (200, payload), failure (the server's code, or -1, with its "msg"), anything unreadable ERROR.
 */
public class ReplyReader {

    /** Builds one payload from a JSON object. */
    public interface RowMaker {
        Object make(JSONObject row) throws Exception;
    }

    /** Payload: results built by maker. */
    public static Object object(JSONObject root, String action, RowMaker maker) {
        try {
            JSONObject reply = root.getJSONObject(action);
            if (reply.getBoolean("isSuccess")) {
                return new Pair<>(200, maker.make(reply.getJSONObject("results")));
            }
            return failure(reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseRequest.ERROR;
    }

    /**
     * Row maker of the login requests: the signed-in user, set as the pending login with the
     * request's login type, as the register protocols do.
     */
    public static RowMaker loginUser(Context context, int loginType) {
        return row -> {
            SdkUser user = new SdkUser(row);
            UserInfoFactory.getInstance().setPendingLoginUser(context, user.primaryUid, user.account, user.primaryUserName, user.primaryToken, loginType);
            return user;
        };
    }

    /** Payload: a list of the rows of the results array built by maker (empty if none). */
    public static Object list(JSONObject root, String action, RowMaker maker) {
        try {
            JSONObject reply = root.getJSONObject(action);
            if (reply.getBoolean("isSuccess")) {
                java.util.List<Object> list = new java.util.ArrayList<>();
                JSONArray rows = reply.optJSONArray("results");
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    list.add(maker.make(rows.getJSONObject(i)));
                }
                return new Pair<>(200, list);
            }
            return failure(reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseRequest.ERROR;
    }

    /** Payload: the server's "msg". */
    public static Object message(JSONObject root, String action) {
        try {
            JSONObject reply = root.getJSONObject(action);
            if (reply.getBoolean("isSuccess")) {
                return new Pair<>(200, reply.optString("msg"));
            }
            return failure(reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseRequest.ERROR;
    }

    private static Object failure(JSONObject reply) throws Exception {
        int code = reply.optInt("code", -1);
        return new Pair<>(code == 200 ? -1 : code, reply.getString("msg"));
    }
}
