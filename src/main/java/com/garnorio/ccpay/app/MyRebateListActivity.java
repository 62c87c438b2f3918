/*
 * Lists the user's rebates in a fragment and offers an action-bar text menu that starts a rebate
 * application for the current app. The difference from the detail screen is that the game name
 * here is the app's own name, so the menu needs no loaded data.
 */
package com.garnorio.ccpay.app;

import android.support.v4.app.FragmentTransaction;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.rebate.MyRebateFragment;
import com.garnorio.ccpay.utils.AppUtils;
import com.garnorio.ccpay.utils.IntentUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.lion.R;

public class MyRebateListActivity extends BaseTitleFragmentActivity {

    @Override
    protected void initData() {
        setTitle("我的返利");
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        // The fragment is created and added while views are initialized, so the list appears
        // without any intent extras.
        MyRebateFragment rebateFragment = new MyRebateFragment();
        rebateFragment.setActivity(this);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.lion_layout_framelayout, rebateFragment);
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
        // The item id is not checked, and every menu action starts an application with the SDK app
        // id, the app name and the trailing value 1.
        IntentUtils.startApplyRebate(mContext,
                String.valueOf(SDK.getInstance().getAppId()),
                AppUtils.getAppName(mContext),1);
    }
}
