/*
 * Shows the details of one rebate record in a detail fragment. The action-bar text menu starts a
 * new rebate application for the current app, using the game name taken from the fragment's loaded
 * detail.
 */
package com.garnorio.ccpay.app;

import android.support.v4.app.FragmentTransaction;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.rebate.RebateDetailFragment2;
import com.garnorio.ccpay.utils.IntentUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.lion.R;

/**
 * 我的返利详情
 */
public class MyRebateDetailActivity extends BaseTitleFragmentActivity {

    private RebateDetailFragment2 detailFragment;

    @Override
    protected void initData() {
        setTitle("我的返利详情");
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        detailFragment = new RebateDetailFragment2();
        // The record id comes from the data extra, and it defaults to 0 when that extra is absent.
        detailFragment.setId(getIntent().getIntExtra("data", 0));
        detailFragment.setActivity(this);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.lion_layout_framelayout, detailFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }

    @Override
    public void addActionbarMenus() {
        ActionbarMenuTextView menuTextView = (ActionbarMenuTextView) LayoutUtils.inflate(mContext, R.layout.lion_layout_actionbar_menu_text);
        menuTextView.setMenuItemId(R.id.lion_layout_actionbar_menu_text);
        menuTextView.setText(R.string.lion_text_apply_rebate);
        addMenuItem(menuTextView);
    }

    @Override
    public void onMenuAction(int itemId) {
        super.onMenuAction(itemId);
        // The menu does nothing until the fragment has its detail bean, so a tap before the detail
        // loads is ignored.
        if(detailFragment != null && detailFragment.getDetailBean()!=null) {
            // The application uses the SDK's app id as a string, the game name from the loaded
            // detail, and the trailing value 1.
            IntentUtils.startApplyRebate(mContext,
                    String.valueOf(SDK.getInstance().getAppId()),
                    detailFragment.getDetailBean().gameName,1);
        }
    }
}
