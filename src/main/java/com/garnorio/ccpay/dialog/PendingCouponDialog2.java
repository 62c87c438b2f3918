package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;

/**
 * 临过期代金券弹框的基类: 布局, 关闭按钮和列表
 */
public abstract class PendingCouponDialog2 extends BaseDialog {

    public PendingCouponDialog2(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_pending_coupon;
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.lion_dlg_pending_coupon_close).setOnClickListener(new PendingCouponCloseListener(this));
        initList(view);
    }

    /**
     * 填充代金券列表
     */
    protected abstract void initList(View view);
}
