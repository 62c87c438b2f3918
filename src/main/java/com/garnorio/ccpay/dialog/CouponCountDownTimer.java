/*
 * Countdown used by PendingCouponDialog. On each tick it writes the remaining time, formatted by
 * DateUtils2.formatDuration, into the label; on finish it replaces that text with the
 * expired-coupon string.
 */
package com.garnorio.ccpay.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.garnorio.ccpay.utils.DateUtils2;
import com.garnorio.pay.sdk.lion.R;

class CouponCountDownTimer extends CountDownTimer {

    final PendingCouponDialog dlg;

    final TextView countDown;

    CouponCountDownTimer(PendingCouponDialog dlg, long dt, long interval, TextView label) {
        super(dt, interval);
        this.dlg = dlg;
        countDown = label;
    }

    public void onTick(long t) {
        // Milliseconds become whole seconds by integer division, which truncates: 90500 ms left is
        // shown as 90 seconds.
        this.countDown.setText("倒计时：" + DateUtils2.formatDuration(t / 1000));
    }

    public void onFinish() {
        this.countDown.setText(dlg.mContext.getResources().getString(R.string.lion_text_user_coupon_out_data));
    }
}
