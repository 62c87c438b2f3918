package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 帮助列表: the help entries (title, summary, content, url) as SystemMsgBean rows.
 */
public class HelpListRequest extends BaseRequest {

    public HelpListRequest(Context context, RequestListener listener) {
        super(context, listener);
        mActionName = "v3.sdk.helpList";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.list(root, mActionName, SystemMsgBean::new);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
    }
}
