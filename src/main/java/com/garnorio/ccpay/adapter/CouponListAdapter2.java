/*
 * Lists the coupons of a gift package and drives their purchase or claim. A click on a row's
 * button reaches onCouponClick, which stores the coupon id and sends either a purchase request or
 * a stock check; a positive stock check then leads to queryCoupon. The callback classes read this
 * adapter's context and callback field. onPayResult, fed by the PayResultNotifier that this
 * adapter joins at construction, reports the stored id after a payment.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.listener2.PayResultNotifier;
import com.garnorio.ccpay.network.protocols.BuyCouponRequest;
import com.garnorio.ccpay.network.protocols.sdk.pay.CheckStockProtocol;
import com.garnorio.ccpay.network.protocols.sdk.pay.CreateCouponOrderProtocol;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.PayCallbackHolder;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 礼包下代金券适配器
 */
public class CouponListAdapter2 extends BaseListAdapter implements PayCallbackHolder.PayCallback {

    // 倒计时
    protected TextView countdownView;
    // 礼包按钮
    private TextView getButton;

    // 回调函数
    StringCallback callback;

    /**
     * 设置回调函数
     */
    public CouponListAdapter2 setCallback(StringCallback callback) {
        // Returns this adapter so the call can be chained after the constructor; the callback may
        // stay null, and both places that use it check for that.
        this.callback = callback;
        return this;
    }

    /**
     * Id of the most recently clicked coupon, set in onCouponClick and read by onPayResult; it
     * stays null until the first click.
     */
    private String orderId;

    public CouponListAdapter2(Context context, List list) {
        super(context, list);
        PayResultNotifier.getInstance().addListener(this);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(mContext, R.layout.lion_layout_middle_coupon_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {

        Coupon bean = (Coupon) items.get(position);

        // 面值
        TextView price = (TextView) view.findViewById(R.id.layout_game_coupon_item_price);
        TextView availableTimeNotice = (TextView) view.findViewById(R.id.layout_game_coupon_item_available_time_notice);
        // 可用范围与限制
        TextView availableNotice = (TextView) view
                .findViewById(R.id.layout_game_coupon_item_available_notice);

        // 倒计时
        countdownView = (TextView) view.findViewById(R.id.layout_game_coupon_item_countdown);
        // 按钮
        getButton = (TextView) view.findViewById(R.id.layout_game_coupon_item_get);

        // 拆分使用提示
        TextView splitUseNotice = (TextView) view.findViewById(R.id.layout_game_coupon_item_split_use_notice);

        countdownView.setText(bean.packageTitle);
        price.setText(context.getResources().getString(R.string.lion_text_game_coupon_1, String.valueOf(bean.faceValue)));

        // 可用范围
        int maxUseCount = bean.maxUseCount;
        availableNotice.setText(String.format(context.getString(R.string.lion_text_how_many_use), String.valueOf(maxUseCount)));
        availableTimeNotice.setText(bean.validTimeText);

        // INVISIBLE rather than GONE keeps the notice's space, so rows keep the same layout
        // whether or not it shows.
        int splitUseNoticeVisibility = View.VISIBLE;
        if (bean.splitUseHidden) {
            splitUseNoticeVisibility = View.INVISIBLE;
        }
        splitUseNotice.setVisibility(splitUseNoticeVisibility);

        // Any positive price labels the button as a purchase, while zero or a negative price
        // labels it as a free claim, which matches the split in onCouponClick.
        if (bean.price > 0.0) {
            getButton.setText(context.getResources().getString(R.string.lion_text_buy));
        } else {
            getButton.setText(context.getResources().getString(R.string.lion_text_btn_take_coupon));
        }
        // 设置样式
        updateGetButton(bean.isAcquired());
        // A new listener on each bind ties the button to this row's coupon, so a recycled view
        // does not keep the previous row's coupon.
        getButton.setOnClickListener(new CouponGetClickListener(this, bean, context));
    }

    /**
     * Works on the button found by the latest bindView call and does nothing before any row has
     * been bound; an unselected button keeps whatever label bindView gave it.
     */
    private void updateGetButton(boolean selected) {
        if (getButton != null) {
            getButton.setSelected(selected);
            if (selected) {
                getButton.setText(mContext.getResources().getString(R.string.lion_text_btn_acquired_coupon));
                getButton.setSelected(true);
            }
        }
    }

    @Override
    public void onPayResult(int result) {
        // Only result code 200 is passed on; other codes are ignored.
        if (200 == result) {
            if (callback != null) {
                callback.onResult(orderId);
            }
        }
    }

    /**
     * 礼包点击
     */
    void onCouponClick(Coupon bean, int count) {
        orderId = bean.id;
        // Example: a coupon priced 6.0 goes to buyCoupon, and one priced 0.0 goes to takeCoupon.
        if (bean.price > 0.0) {
            // 购买礼包
            buyCoupon(orderId, count);
        } else {
            // 领取礼包
            takeCoupon(orderId, count);
        }
    }

    // 领取代金券，先检查库存
    private void takeCoupon(final String orderId, final int numOrder) {

        // The dialog stays up until AcquireCouponCallback dismisses it when the stock check
        // replies.
        DialogManager.getInstance().showProgressDialog(mContext, mContext.getResources()
                        .getString(R.string.lion_dlg_check_coupon_order_num),
                false);
        CheckStockProtocol protocol = new CheckStockProtocol(mContext,
                orderId, String.valueOf(numOrder),
                new AcquireCouponCallback(this, orderId, numOrder));
        // 发送协议
        protocol.postRequest();
    }

    /**
     * 查询代金卷订单
     */
    final void queryCoupon(final String orderId, final int numOrder) {
        // Called by AcquireCouponCallback after a positive stock check; the progress dialog opened
        // there is closed by QueryOrderCallback.onFinish.
        CreateCouponOrderProtocol protocol = new CreateCouponOrderProtocol(
                mContext,
                orderId, String.valueOf(numOrder), new QueryOrderCallback(this, orderId));
        protocol.postRequest();
    }

    /**
     * 买礼包
     */
    private void buyCoupon(final String orderId, final int numOrder) {
        // Unlike the claim path, no progress dialog is shown here.
        BuyCouponRequest protocol = new BuyCouponRequest(mContext, orderId, String.valueOf(numOrder), new BuyCouponCallback(this, orderId, numOrder));
        protocol.postRequest();
    }

}
