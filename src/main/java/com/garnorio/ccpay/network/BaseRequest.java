package com.garnorio.ccpay.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.garnorio.android.http.RequestParams;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.FileUtils;
import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccsdk.SdkUser;
import com.one.oaid.OAIDManager;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * One server action. postRequest sends the signed parameters as one JSON string under the form
 * field "data" to UrlConfig.API_URL + the action name with dots as slashes; the reply is an object
 * keyed by action name, handed whole to parseResult. The listener hears onStart, then onSuccess
 * (a Pair whose first is 200) or onFailure(code, msg), then onFinish, on the thread that posted.
 */
public abstract class BaseRequest {

    /** What parseResult returns when the reply can't be read. */
    public static final Object ERROR = new Pair<>(-1, "数据解析失败，请稍后重试");

    protected Context mContext;

    /** The action; also the key of this request's reply object. */
    public String mActionName;

    protected RequestListener mListener;

    public BaseRequest(Context context, RequestListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public abstract Object parseResult(JSONObject root);

    public abstract void setupKeyValues(TreeMap<String, Object> keyValues);

    public boolean isUseSynchronousMode() {
        return false;
    }

    public boolean isNeedHeader() {
        return true;
    }

    public int getPriority() {
        return 5;
    }

    protected boolean needUserInfo() {
        return true;
    }

    protected boolean needSubsidiary() {
        return false;
    }

    protected boolean needCheckOaid() {
        return false;
    }

    /**
     * The request keys, the signed-in user's user_uid and user_token (needUserInfo; named apart from
     * the login requests' own token keys), the current
     * sub-account (needSubsidiary), the OAID (needCheckOaid), plus "sign", the md5 of the keys
     * sorted as k=v&amp;k=v.
     */
    public JSONObject generateParams() throws Exception {
        TreeMap<String, Object> keyValues = new TreeMap<>();
        setupKeyValues(keyValues);
        SdkUser user = SDK.getInstance().getSdkUser();
        if (needUserInfo() && user != null) {
            keyValues.put("user_uid", user.primaryUid);
            keyValues.put("user_token", user.primaryToken);
        }
        if (needSubsidiary()) {
            keyValues.put("subsidiary_id", SDK.getInstance().getSubsidiaryId());
        }
        if (needCheckOaid()) {
            keyValues.put("oaid", OAIDManager.getInstance().getOaId());
        }
        JSONObject params = new JSONObject();
        StringBuilder signText = new StringBuilder();
        for (Map.Entry<String, Object> e : keyValues.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            params.put(e.getKey(), e.getValue());
            if (signText.length() > 0) {
                signText.append('&');
            }
            signText.append(e.getKey()).append('=').append(e.getValue());
        }
        params.put("sign", FileUtils.md5(signText.toString()));
        return params;
    }

    /** Encodes a password for the wire (Base64 of its UTF-8 bytes). */
    public static String encode(String value) throws Exception {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public boolean execute() {
        postRequest();
        return true;
    }

    public void postRequest() {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        if (mListener != null) {
            mListener.onStart();
        }
        RequestParams params = new RequestParams();
        try {
            params.put("data", generateParams().toString());
        } catch (Exception e) {
            e.printStackTrace();
            deliver(ERROR);
            return;
        }
        HttpRequestManager.getInstance().post(mContext, UrlConfig.API_URL + mActionName.replace('.', '/'), params,
                isUseSynchronousMode(), isNeedHeader(), new BaseRequestCallback(this, handler));
    }

    /** Parses a reply body; runs on the posting thread. */
    final void onReply(String body) {
        Object result;
        try {
            result = parseResult(new JSONObject(body));
        } catch (Exception e) {
            e.printStackTrace();
            result = ERROR;
        }
        deliver(result);
    }

    final void deliver(Object result) {
        if (mListener == null) {
            return;
        }
        if (result instanceof Pair && Integer.valueOf(200).equals(((Pair) result).first)) {
            mListener.onSuccess(result);
        } else {
            Pair pair = result instanceof Pair ? (Pair) result : (Pair) ERROR;
            int code = pair.first instanceof Integer ? (Integer) pair.first : -1;
            mListener.onFailure(code, messageOf(pair.second));
        }
        mListener.onFinish();
    }

    private static String messageOf(Object second) {
        if (second instanceof JSONObject) {
            return ((JSONObject) second).optString("msg");
        }
        return String.valueOf(second);
    }
}
