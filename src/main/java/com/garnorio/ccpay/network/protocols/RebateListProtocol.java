/*
 * Requests one page of the user's rebate applications and converts each entry of the results array
 * into a RebateBean. The page number is fixed at construction and sent with a constant page size
 * of 10; needSubsidiary returns true. Success yields code 200 with a list, failure yields -1 with
 * the message.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

// v4.content.myRebateList
public class RebateListProtocol extends BaseRequest {

    private int page;

    public RebateListProtocol(Context ctx, int page, RequestListener iml) {
        super(ctx, iml);
        mActionName = "v4.content.myRebateList";
        this.page = page;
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
                List<RebateBean> list = new ArrayList<>();
                // A missing results field gives an empty list with 200, while a malformed entry
                // throws and the whole page becomes ERROR.
                if (jResponse.optJSONArray("results") != null) {
                    JSONArray jArr = jResponse.getJSONArray("results");
                    for (int i = 0; i < jArr.length(); i++) {
                        RebateBean item = new RebateBean(jArr.getJSONObject(i));
                        list.add(item);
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
        _map.put("page", page);
        // Fixed at 10; unlike the gift bag request, callers cannot change or omit it.
        _map.put("page_size", 10);
    }

}
