package com.garnorio.ccpay.app.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.bean.CcPayCheckBean;
import com.garnorio.ccpay.bean.MessageBean;
import com.garnorio.ccpay.dialog.CheckBalanceDialog;
import com.garnorio.ccpay.network.protocols.ChooseRechargeChannelProtocol;
import com.garnorio.ccpay.network.protocols.RechargeCheckProtocol;
import com.garnorio.ccpay.network.protocols.RecordCancelFailPaymentProtocol;
import com.garnorio.ccpay.network.protocols.UserProfileProtocol;
import com.garnorio.ccpay.network.protocols.sdk.pay.CheckOrderPaidProtocol;
import com.garnorio.ccpay.network.protocols.sdk.pay.CreateCouponOrderProtocol;
import com.garnorio.ccpay.network.protocols.sdk.pay.MoneyPayProtocol;
import com.garnorio.ccpay.ui.PayResultListener;
import com.garnorio.ccpay.ui.PayWebFragment;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.PayCallbackHolder;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.pay.CreateOrderProtocol;
import com.garnorio.ccsdk.SdkOrderInfo;
import com.garnorio.pay.sdk.lion.R;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;

/**
 * 订单支付: 商品, 价格, 优惠券, 支付方式(余额, 微信, 支付宝, 充值卡, 游戏点卡), 支付结果
 */
public class MyOrderForRechargeCCActivity extends BaseTitleFragmentActivity implements PayResultListener {

    /** 选择优惠券的请求码 */
    static final int REQUEST_COUPON = 6301;

    /** 支付方式: 代码和名称 */
    static final String[] CHANNELS = {"ccplay_money", "weixin_h5", "alipay", "card", "game_card"};
    static final int[] CHANNEL_NAMES = {R.string.lion_text_user_center_balance, R.string.lion_text_pay_type_weixin,
            R.string.lion_text_pay_type_zhifubao, R.string.lion_text_recharge_card, R.string.lion_text_game_card_pay};

    MessageBean order;
    String couponCode = "";
    double discount;
    /** 已选的支付方式, 选过之后回到页面时查询订单是否已支付 */
    String channel;
    boolean paid;

    private TextView nameView;
    private TextView priceView;
    private TextView couponView;
    private TextView noticeView;
    private LinearLayout channelLayout;
    PayWebFragment payWebFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_order_info_pay;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        nameView = (TextView) findViewById(R.id.lion_activity_user_order_info_name);
        priceView = (TextView) findViewById(R.id.lion_activity_user_order_info_price);
        couponView = (TextView) findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_num);
        noticeView = (TextView) findViewById(R.id.lion_activity_user_order_info_notice);
        channelLayout = (LinearLayout) findViewById(R.id.lion_activity_user_order_info_channel_list);
        findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_layout)
                .setOnClickListener(new OrderCouponClickListener(this));
    }

    @Override
    protected void initData() {
        setTitle(R.string.lion_text_wallet_order_name);
        Serializable data = getIntent().getSerializableExtra("data");
        if (data instanceof MessageBean) {
            showOrder((MessageBean) data);
        }
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        if (order != null) {
            return;
        }
        Intent intent = getIntent();
        Serializable data = intent.getSerializableExtra("data");
        OrderCreateCallback callback = new OrderCreateCallback(this);
        if (data instanceof SdkOrderInfo) {
            SdkOrderInfo info = (SdkOrderInfo) data;
            new CreateOrderProtocol(mContext, info.orderId, info.goodsName, info.money, callback).postRequest();
        } else if (intent.hasExtra("goods")) {
            new CreateCouponOrderProtocol(mContext, intent.getStringExtra("goods"), intent.getStringExtra("num"), callback).postRequest();
        } else {
            new CreateOrderProtocol(mContext, "", intent.getStringExtra("name"), intent.getStringExtra("money"), callback).postRequest();
        }
    }

    /**
     * 订单已创建: 显示商品和价格, 列出支付方式, 检查是否要充值提醒
     */
    final void showOrder(MessageBean order) {
        this.order = order;
        nameView.setText(order.name);
        priceView.setText(String.valueOf(getPayPrice()));
        channelLayout.removeAllViews();
        for (int i = 0; i < CHANNELS.length; i++) {
            TextView item = (TextView) LayoutUtils.inflate(mContext, R.layout.lion_activity_user_order_info_channel_item);
            item.setText(CHANNEL_NAMES[i]);
            item.setOnClickListener(new OrderChannelClickListener(this, CHANNELS[i]));
            channelLayout.addView(item);
        }
        new RechargeCheckProtocol(mContext, order.price, new OrderRechargeCheckCallback(this)).postRequest();
    }

    /** 减去优惠券之后要付的钱 */
    final double getPayPrice() {
        return Math.max(0, order.price - discount);
    }

    /**
     * 选择优惠券
     */
    final void chooseCoupon() {
        if (order == null) {
            return;
        }
        Intent intent = new Intent(mContext, GameCouponActivity.class);
        intent.putExtra("transaction_no", order.transactionNo);
        intent.putExtra("total_price", order.price);
        intent.putExtra("coupon_code", couponCode);
        startActivityForResult(intent, REQUEST_COUPON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
            couponCode = data.getStringExtra("coupon_code");
            discount = data.getDoubleExtra("order_price", 0);
            couponView.setText(String.valueOf(discount));
            priceView.setText(String.valueOf(getPayPrice()));
        }
    }

    /**
     * 用所选的方式支付
     */
    final void pay(String channelCode) {
        if (order == null) {
            return;
        }
        channel = channelCode;
        if ("ccplay_money".equals(channelCode)) {
            new UserProfileProtocol(mContext, new OrderBalanceCallback(this)).postRequest();
        } else {
            new ChooseRechargeChannelProtocol(mContext, order.transactionNo, channelCode,
                    new OrderChannelCallback(this, channelCode)).postRequest();
        }
    }

    /**
     * 余额检查: 余额够才能确认支付
     */
    final void checkBalance(AccountBean account) {
        CcPayCheckBean checkBean = new CcPayCheckBean();
        checkBean.balance = account.balance;
        checkBean.price = getPayPrice();
        checkBean.orderName = order.name;
        new CheckBalanceDialog(mContext, checkBean, new OrderPayConfirmListener(this)).show();
    }

    /**
     * 余额支付
     */
    final void payWithBalance() {
        new MoneyPayProtocol(mContext, order.transactionNo, new OrderMoneyPayCallback(this)).postRequest();
    }

    /**
     * 支付渠道已选好, 按渠道打开支付
     */
    final void startChannelPay(String channelCode, JSONObject payInfo) {
        if ("weixin_h5".equals(channelCode)) {
            payWebFragment = new PayWebFragment();
            payWebFragment.setUrl(payInfo.optString("payUrl"));
            payWebFragment.setPayListener(this);
            payWebFragment.attachContext(this);
            findViewById(R.id.lion_layout_framelayout).setVisibility(View.VISIBLE);
            mFragmentManager.beginTransaction().add(R.id.lion_layout_framelayout, payWebFragment).commit();
        } else if ("alipay".equals(channelCode)) {
            Map<String, String> result = new PayTask(this).payV2(payInfo.optString("orderInfo"), true);
            onPayResult("9000".equals(result.get("resultStatus")) ? PayCallbackHolder.PAY_SUCCESS : PayCallbackHolder.PAY_UNPAID);
        } else if ("card".equals(channelCode)) {
            CCPayNavigator.startRechargeCard(mContext, order.transactionNo, payInfo.toString(), 1);
        } else {
            CCPayNavigator.startGameCard(mContext, order.transactionNo, payInfo.toString(), 1);
        }
    }

    /**
     * 支付方(网页, 支付应用)给出结果后, 以服务端的订单状态为准
     */
    @Override
    public void onPayResult(int result) {
        checkPaid();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从微信或充值卡页面回来时查询订单
        if (channel != null && !paid) {
            checkPaid();
        }
    }

    final void checkPaid() {
        new CheckOrderPaidProtocol(mContext, order.transactionNo, new OrderPaidCallback(this)).postRequest();
    }

    /**
     * 订单状态: 已支付则通知并关闭, 否则提示未支付
     */
    final void onOrderState(boolean isPaid) {
        if (isPaid) {
            paid = true;
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_pay_success);
            PayCallbackHolder.dispatch(PayCallbackHolder.PAY_SUCCESS);
            setResult(RESULT_OK, new Intent().putExtra("transaction_no", order.transactionNo));
            finish();
        } else {
            noticeView.setText(R.string.lion_toast_pay_wait);
            PayCallbackHolder.dispatch(PayCallbackHolder.PAY_UNPAID);
        }
    }

    /**
     * 支付失败
     */
    final void onPayFailed(String msg) {
        noticeView.setText(msg);
        ToastUtils.showShortToast(mContext, msg);
        recordPayment("fail");
        PayCallbackHolder.dispatch(PayCallbackHolder.PAY_FAIL);
    }

    /**
     * 记录取消或失败的支付
     */
    final void recordPayment(String status) {
        if (channel != null) {
            new RecordCancelFailPaymentProtocol(mContext, channel, status, new RecordPaymentCallback()).postRequest();
        }
    }

    @Override
    public void onBackPressed() {
        if (payWebFragment != null && payWebFragment.handleBackPressed()) {
            return;
        }
        if (!paid && order != null) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_pay_cancel);
            recordPayment("cancel");
            PayCallbackHolder.dispatch(PayCallbackHolder.PAY_UNPAID);
        }
        super.onBackPressed();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        payWebFragment = null;
    }
}
