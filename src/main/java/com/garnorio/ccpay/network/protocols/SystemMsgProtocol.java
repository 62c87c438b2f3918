package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 系统消息列表: one page of system messages.
 */
public class SystemMsgProtocol extends BaseRequest {

    private int page;
    private int pageSize;

    public SystemMsgProtocol(Context context, int page, int pageSize, RequestListener listener) {
        super(context, listener);
        this.page = page;
        this.pageSize = pageSize;
        mActionName = "v3.sdk.systemMsgList";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.list(root, mActionName, SystemMsgBean::new);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("page", page);
        keyValues.put("page_size", pageSize);
    }
}
