package com.garnorio.ccpay.app.user;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.RechargeFormBean;
import com.garnorio.ccpay.network.protocols.sdk.pay.RechargeFormProtocol;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.lion.R;

/**
 * 钱包充值: 服务端给出可选金额和说明, 选一个金额后到订单页支付
 */
public class MyWalletRechargeCCActivity extends BaseTitleFragmentActivity {

    private ViewGroup moneyLayout;
    private TextView noticeView;
    private TextView valueView;
    /** 选中的金额 */
    String money;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_wallet_cc_recharge;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        moneyLayout = (ViewGroup) findViewById(R.id.lion_activity_user_wallet_cc_recharge_gridlayout);
        noticeView = (TextView) findViewById(R.id.lion_activity_user_wallet_cc_recharge_notice);
        valueView = (TextView) findViewById(R.id.lion_activity_user_wallet_cc_recharge_value);
        findViewById(R.id.lion_activity_user_wallet_cc_recharge_btn).setOnClickListener(new WalletRechargeClickListener(this));
    }

    /**
     * 标题栏右侧: 零钱明细
     */
    @Override
    public void addActionbarMenus() {
        ActionbarMenuTextView menu = (ActionbarMenuTextView) LayoutUtils.inflate(mContext, R.layout.lion_layout_actionbar_menu_text);
        menu.setText(R.string.lion_text_user_change_log);
        addMenuItem(menu);
    }

    @Override
    public void onMenuAction(int itemId) {
        CCPayNavigator.startWalletChangeLog(mContext);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }

    @Override
    protected void initData() {
        setTitle(R.string.lion_text_user_recharge);
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        new RechargeFormProtocol(mContext, new RechargeFormCallback(this)).postRequest();
    }

    /**
     * 显示可选金额和充值说明
     */
    final void showForm(RechargeFormBean form) {
        noticeView.setText(form.notice);
        moneyLayout.removeAllViews();
        for (Object amount : form.moneyList) {
            TextView item = (TextView) LayoutUtils.inflate(mContext, R.layout.lion_layout_recharge_num);
            item.setText(String.valueOf(amount));
            item.setOnClickListener(new RechargeMoneyClickListener(this, String.valueOf(amount)));
            moneyLayout.addView(item);
        }
    }

    final void selectMoney(String money) {
        this.money = money;
        valueView.setText(getString(R.string.lion_text_user_wallet_balance_money, money));
    }

    /**
     * 立即充值: 须先选金额
     */
    final void recharge() {
        if (money == null) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_user_recharge_choice_one);
            return;
        }
        CCPayNavigator.startRechargeOrderWithMoney(mContext, money, getString(R.string.lion_text_user_recharge_coin));
    }
}
