package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 代金券购买检查: whether count of a coupon goods can be bought before its order page opens.
 */
public class BuyCouponRequest extends BaseRequest {

    private String goodsId;
    private String count;

    public BuyCouponRequest(Context context, String goodsId, String count, RequestListener listener) {
        super(context, listener);
        this.goodsId = goodsId;
        this.count = count;
        mActionName = "v3.appCoupon.buyCheck";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.message(root, mActionName);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("goods_id", goodsId);
        keyValues.put("buy_count", count);
    }
}
