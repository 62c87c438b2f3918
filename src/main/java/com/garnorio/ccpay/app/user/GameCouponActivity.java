package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.coupon.AvailableCouponFragment;
import com.garnorio.ccpay.coupon.UnavailableCouponFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 选择订单的优惠券: 可用和不可用两个标签; 选中的券由 AvailableCouponFragment 带回订单页
 */
public class GameCouponActivity extends BaseTitleFragmentActivity {

    private boolean showUnavailable;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_game_coupon;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        findViewById(R.id.lion_tab_coupon_can_use).setOnClickListener(new CouponTabClickListener(this, false));
        findViewById(R.id.lion_tab_coupon_out_data).setOnClickListener(new CouponTabClickListener(this, true));
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.lion_text_available_coupon_use);
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        showCoupons();
    }

    /**
     * 切换可用/不可用的券
     */
    final void showTab(boolean unavailable) {
        if (showUnavailable != unavailable) {
            showUnavailable = unavailable;
            showCoupons();
        }
    }

    /**
     * 订单的可用券, 或不可用券; 券列表按订单号查询
     */
    private void showCoupons() {
        // 选中的标签变红
        findViewById(R.id.lion_tab_coupon_can_use).setSelected(!showUnavailable);
        findViewById(R.id.lion_tab_coupon_out_data).setSelected(showUnavailable);
        AvailableCouponFragment fragment = showUnavailable ? new UnavailableCouponFragment() : new AvailableCouponFragment();
        fragment.setGameId(getIntent().getStringExtra("transaction_no"));
        fragment.setTotalPrice(getIntent().getDoubleExtra("total_price", 0));
        String code = getIntent().getStringExtra("coupon_code");
        fragment.setSelectedCouponCode(code == null ? "" : code);
        fragment.attachContext(this);
        mFragmentManager.beginTransaction().replace(R.id.lion_layout_framelayout, fragment).commit();
    }
}
