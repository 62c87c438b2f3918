/*
 * Requests one page of gift bags for a package ID and converts each entry of the results array
 * into a GiftBagBean. The constructor fixes the package, page and page size, and setupKeyValues
 * sends them; needSubsidiary is overridden to return true. Success yields code 200 with a list,
 * failure yields -1 with the message.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取礼包列表
 */
public class GiftBagListProtocol extends BaseRequest {

    private String mAppId;
    private int page;
    private int pageSize;

    public GiftBagListProtocol(Context ctx, String appId, int page, int pageSize, RequestListener iml) {
        super(ctx, iml);
        this.mAppId = appId;
        this.page = page;
        this.pageSize = pageSize;
        mActionName = "v3.app.giftbagList";
    }

    @Override
    protected boolean needSubsidiary() {
        return true;
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject jResponse = response.getJSONObject(mActionName);
            boolean isSuc = jResponse.getBoolean("isSuccess");
            if (isSuc) {
                List<GiftBagBean> list = new ArrayList<GiftBagBean>();
                // A missing or non-array results field leaves the list empty, so callers get 200
                // with an empty list rather than an error.
                if (jResponse.optJSONArray("results") != null) {
                    JSONArray jArr = jResponse.getJSONArray("results");
                    for (int i = 0; i < jArr.length(); i++) {
                        // A single malformed element throws and discards the whole page, returning
                        // ERROR.
                        GiftBagBean bean = new GiftBagBean(jArr.getJSONObject(i));
                        list.add(bean);
                    }
                }
                return new Pair(200, list);
            } else {
                String msg = jResponse.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
        _map.put("for_package", mAppId);
        // Sent as an empty string on every call; no constructor argument sets it.
        _map.put("exclude_giftbag_id", "");
        _map.put("page", page);
        // A pageSize of 0 leaves page_size out entirely; for example, page 2 with pageSize 0 sends
        // only for_package, exclude_giftbag_id and page.
        if (pageSize != 0) {
            _map.put("page_size", pageSize);
        }
    }

}
