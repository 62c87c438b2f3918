package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 礼包操作: the action name is the operation (v3.giftbag.booking, v4.giftbag.v4Take,
 * v3.giftbag.amoy); results is the gift as it stands afterwards, with its code once taken.
 */
public class GiftActionProtocol extends BaseRequest {

    private String giftId;
    private String extension;

    public GiftActionProtocol(Context context, String giftId, String extension, String actionKey, RequestListener listener) {
        super(context, listener);
        this.giftId = giftId;
        this.extension = extension;
        mActionName = actionKey;
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, GiftBagBean::new);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("id", giftId);
        keyValues.put("extension", extension);
    }
}
