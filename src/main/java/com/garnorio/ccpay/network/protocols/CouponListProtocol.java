package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 代金券商品列表: one page of coupon goods on sale.
 */
public class CouponListProtocol extends BaseRequest {

    private int page;
    private int pageSize;

    public CouponListProtocol(Context context, int page, int pageSize, RequestListener listener) {
        super(context, listener);
        this.page = page;
        this.pageSize = pageSize;
        mActionName = "v3.appCoupon.goodsList";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.list(root, mActionName, Coupon::new);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("page", page);
        keyValues.put("page_size", pageSize);
    }
}
