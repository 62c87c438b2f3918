package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 闪验状态检查: whether this device can sign in with one key, and the phone, token and
 * carrier agreement to show.
 */
public class ProtocolLoginCheckFlashStatus extends BaseRequest {

    public ProtocolLoginCheckFlashStatus(Context context, RequestListener listener) {
        super(context, listener);
        mActionName = "v3.user.checkFlashStatus";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, FlashCheckResult::new);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
    }
}
