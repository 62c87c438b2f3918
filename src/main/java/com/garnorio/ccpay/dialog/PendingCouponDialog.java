/*
 * Dialog built on PendingCouponDialog2 that lists coupons close to expiry. initViews runs the
 * parent setup, then finds the smallest time left over the coupons given to setCoupons2 and starts
 * a one-second CouponCountDownTimer from it. initList fills the list with an expanded
 * CouponAdapter. setCoupons2 must be called before the views are built, because both methods read
 * the list. dismiss cancels the timer so it stops writing into the label.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.CouponAdapter;
import com.garnorio.ccpay.bean.CouponBean;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 临过期的代金卷
 */
public class PendingCouponDialog extends PendingCouponDialog2 {

    private CountDownTimer countDownTimer;
    /**
     * Raw list, cast to List<CouponBean> in initViews, so every element must be a CouponBean.
     */
    private List coupons;

    public PendingCouponDialog(Context context) {
        super(context);
    }

    public void setCoupons2(List list) {
        coupons = list;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // 标题
        TextView title = (TextView) view.findViewById(R.id.lion_dlg_pending_coupon_title);
        // 倒计时
        TextView countDown = (TextView) view.findViewById(R.id.lion_dlg_pending_coupon_countdown);

        title.setText("代金券即将过期，请尽快使用~");
        //最快过期时间,默认最大
        long earliestExpireTime = Long.MAX_VALUE;
        for (CouponBean couponBean : (List<CouponBean>) coupons) {
            long currentTime = System.currentTimeMillis();
            //时间差
            long dt = couponBean.time - currentTime;
            // An already expired coupon gives a negative dt, which becomes the minimum, so the
            // timer finishes at once and shows the expired text.
            earliestExpireTime = Math.min(dt, earliestExpireTime);
        }
        // 按最近的过期时间倒计时
        countDownTimer = new CouponCountDownTimer(this, earliestExpireTime, 1000, countDown);
        countDownTimer.start();
        countDown.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initList(View view) {
        ListView List=(ListView) view.findViewById(R.id.lion_dlg_pending_coupon_list);
        List.setDivider(mContext.getResources().getDrawable(R.color.lion_common_transparent));
        // A transparent divider 10 dp high spaces the coupon rows apart without a visible line.
        List.setDividerHeight(DisplayUtils.dip2px(mContext, 10));

        CouponAdapter adapter = new CouponAdapter(mContext, coupons);
        adapter.setExpanded(true);
        List.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before super.dismiss so it cannot update the label after closing;
        // nulling it makes a second dismiss skip this step.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
