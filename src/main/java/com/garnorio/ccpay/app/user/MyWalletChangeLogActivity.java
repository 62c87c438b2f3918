package com.garnorio.ccpay.app.user;

import android.view.View;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.walletlog.ChangeLogPage;
import com.garnorio.ccpay.walletlog.FilterListener;
import com.garnorio.ccpay.walletlog.FilterPanel;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.lion.R;

/**
 * 零钱明细: 明细列表, 菜单展开筛选面板(类型, 时间), 收起时按所选条件重新加载
 */
public class MyWalletChangeLogActivity extends BaseTitleFragmentActivity implements FilterListener {

    /** 筛选条件的取值, 下标与筛选面板的按钮一致 */
    static final String[] LOG_TYPES = {"all", "recharge", "expense"};
    static final String[] TIME_RANGES = {"day", "week", "month", "three_month"};

    private ChangeLogPage logPage;
    private FilterPanel filterPanel;
    private View filterLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_wallet_change_log;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        filterLayout = findViewById(R.id.lion_activity_user_wallet_change_log);
    }

    @Override
    protected void initData() {
        setTitle(R.string.lion_text_user_change_log);
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        logPage = new ChangeLogPage();
        // 第一个参数即 OrderListProtocol 的接口名: 零钱明细接口
        logPage.setQueryParams("v3.sdk.ccplayMoneyLog", LOG_TYPES[0], TIME_RANGES[0]);
        logPage.attachContext(this);
        filterPanel = new FilterPanel();
        filterPanel.setListener(this);
        filterPanel.attachContext(this);
        mFragmentManager.beginTransaction()
                .add(R.id.lion_layout_framelayout, logPage)
                .add(R.id.lion_activity_user_wallet_change_log, filterPanel)
                .commit();
    }

    @Override
    public void addActionbarMenus() {
        super.addActionbarMenus();
        ActionbarMenuTextView menu = (ActionbarMenuTextView) LayoutUtils.inflate(mContext,
                R.layout.lion_layout_actionbar_menu_text);
        menu.setText(R.string.lion_text_user_change_choice);
        addMenuItem(menu);
    }

    @Override
    public void onMenuAction(int itemId) {
        super.onMenuAction(itemId);
        setExpanded(filterLayout.getVisibility() != View.VISIBLE);
    }

    /**
     * 展开或收起筛选面板; 收起时按面板上的选择重新加载明细
     */
    @Override
    public void setExpanded(boolean expand) {
        filterLayout.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (!expand) {
            logPage.applyFilter(LOG_TYPES[filterPanel.getTypeIndex()], TIME_RANGES[filterPanel.getTimeIndex()]);
        }
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        logPage = null;
        filterPanel = null;
    }
}
