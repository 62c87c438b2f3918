package com.garnorio.ccpay.utils;

import android.app.Activity;

import com.garnorio.ccpay.bean.MessageBean;
import com.garnorio.ccpay.listener2.PayResultManager;
import com.garnorio.ccpay.listener2.PayResultNotifier;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

import org.json.JSONObject;

/**
 * 支付结果回调: 回调接口, 结果分发, 以及福利卡下单的入口
 */
public class PayCallbackHolder {

    /** 支付成功 */
    public static final int PAY_SUCCESS = 200;
    /** 支付失败 */
    public static final int PAY_FAIL = 201;
    /** 未支付(取消或仍在等待) */
    public static final int PAY_UNPAID = 203;

    /**
     * 支付结果回调
     */
    public interface PayCallback {
        void onPayResult(int payResult);
    }

    /**
     * 把支付结果交给所有监听的页面和最后加入的回调(宿主)
     */
    public static void dispatch(int payResult) {
        PayResultNotifier.getInstance().onPayResult(payResult);
        PayResultManager.getInstance().onPayResult(payResult);
    }

    /**
     * 福利卡页面下单
     */
    public static class WelfareCardStarter {

        /**
         * 网页给出订单号和订单信息(JSON), 打开订单支付页面
         */
        public static void startOrderInfo(Activity activity, String orderId, String orderInfo) {
            try {
                JSONObject object = android.text.TextUtils.isEmpty(orderInfo) ? new JSONObject() : new JSONObject(orderInfo);
                object.put("transaction_no", orderId);
                CCPayNavigator.startRechargeOrder(activity, new MessageBean(object));
            } catch (Exception e) {
                LogUtils.log("startOrderInfo", e);
            }
        }
    }
}
