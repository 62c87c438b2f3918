package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 我的礼包: one page of the gift bags the user has taken or booked.
 */
public class PagedListProtocol extends BaseRequest {

    private int page;
    private int pageSize;

    public PagedListProtocol(Context context, int page, int pageSize, RequestListener listener) {
        super(context, listener);
        this.page = page;
        this.pageSize = pageSize;
        mActionName = "v3.giftbag.myList";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.list(root, mActionName, GiftBagBean::new);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("page", page);
        keyValues.put("page_size", pageSize);
    }
}
