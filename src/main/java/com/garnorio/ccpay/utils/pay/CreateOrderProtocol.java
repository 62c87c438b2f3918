package com.garnorio.ccpay.utils.pay;

import android.content.Context;

import com.garnorio.ccpay.bean.MessageBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * 创建支付订单: 游戏的订单(游戏订单号, 商品名, 金额)或钱包充值(没有游戏订单号)
 * v3.payment.createOrder
 */
public class CreateOrderProtocol extends BaseRequest {

    private String outTradeNo;
    private String goodsName;
    private String money;

    public CreateOrderProtocol(Context context, String outTradeNo, String goodsName, String money,
                               RequestListener listener) {
        super(context, listener);
        this.outTradeNo = outTradeNo;
        this.goodsName = goodsName;
        this.money = money;
        mActionName = "v3.payment.createOrder";
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject returnData = response.getJSONObject(mActionName);
            if (returnData.getBoolean("isSuccess")) {
                return new Pair(200, new MessageBean(returnData.getJSONObject("results")));
            }
            return new Pair(returnData.optInt("code", -1), returnData.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("out_trade_no", outTradeNo == null ? "" : outTradeNo);
        params.put("goods_name", goodsName);
        params.put("money", money);
    }

    @Override
    protected boolean needSubsidiary() {
        return true;
    }
}
