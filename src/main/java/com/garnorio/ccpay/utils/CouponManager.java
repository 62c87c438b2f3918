package com.garnorio.ccpay.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券的倒计时: 每秒减少剩余时间并刷新显示它的行
 */
public class CouponManager implements Runnable {

    private static CouponManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Coupon> coupons = new ArrayList<>();
    private Context context;

    public static CouponManager getInstance() {
        synchronized (CouponManager.class) {
            if (instance == null) {
                instance = new CouponManager();
            }
        }
        return instance;
    }

    /**
     * 开始(或继续)倒计时; 同一张券只计一次
     */
    public void startCountdown(Context context, Coupon coupon) {
        this.context = context.getApplicationContext();
        if (coupon.remainMillis <= 0 || coupons.contains(coupon)) {
            return;
        }
        coupons.add(coupon);
        // (re)armed on each new coupon: a tick lost with its looper must not leave the others stopped
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000L);
    }

    @Override
    public void run() {
        for (int i = coupons.size() - 1; i >= 0; i--) {
            Coupon coupon = coupons.get(i);
            coupon.remainMillis = Math.max(0L, coupon.remainMillis - 1000L);
            TextView view = coupon.countdownRef == null ? null : (TextView) coupon.countdownRef.get();
            if (view != null) {
                view.setText(context.getString(R.string.lion_text_remain, DateUtils2.formatDuration(coupon.remainMillis / 1000L)));
            }
            if (coupon.remainMillis == 0 || view == null) {
                coupons.remove(i);
            }
        }
        if (!coupons.isEmpty()) {
            handler.postDelayed(this, 1000L);
        }
    }
}
