package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccsdk.SdkOrderInfo;

/**
 * 浮窗与支付的门面
 */
public class CCPaySdk {

    private static CCPaySdk instance;

    /** 等待实名认证后继续的订单 */
    private SdkOrderInfo mPendingOrder;
    private Activity mPayActivity;

    public static synchronized CCPaySdk getInstance() {
        if (instance == null) {
            instance = new CCPaySdk();
        }
        return instance;
    }

    public void dismissFloating(Context context) {
    }

    public void logout(Activity activity) {
        SDK.getInstance().logout(activity);
    }

    /**
     * 实名认证完成后继续被拦下的支付
     */
    public void userAuthGoToPay() {
        if (mPendingOrder != null && mPayActivity != null) {
            SdkOrderInfo order = mPendingOrder;
            mPendingOrder = null;
            startPay(mPayActivity, order);
        }
    }

    /**
     * 必须实名而尚未认证时先记下订单，认证完成后由 userAuthGoToPay 继续
     */
    void pay(Activity activity, SdkOrderInfo order) {
        mPayActivity = activity;
        EntityAuthBean auth = SDK.getInstance().getEntityAuthBean();
        if (auth.mustAuth() && !auth.hasAuth()) {
            mPendingOrder = order;
            return;
        }
        startPay(activity, order);
    }

    /**
     * 订单页按类名打开(同 AppWebNavigator.startPageForResult)，支付结果回到宿主的 onActivityResult
     */
    private void startPay(Activity activity, SdkOrderInfo order) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.garnorio.ccpay.app.user.MyOrderForRechargeCCActivity");
        intent.putExtra("data", order);
        activity.startActivityForResult(intent, SDK.REQUEST_CODE_PAY);
    }
}
