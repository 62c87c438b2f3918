/*
 * Shows a titled screen that hosts a CouponListFragment in a single frame layout. It also adds one
 * text menu item to the action bar that opens a web page through CCPayNavigator. initData sets the
 * title and calls setUserIntoCouponPage on the preferences singleton. addFragments adds the list,
 * and onDestroy removes the activity from ActivityStackManager.
 */
package com.garnorio.ccpay.app.user;

import android.support.v4.app.FragmentTransaction;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.coupon.CouponListFragment;
import com.garnorio.ccpay.utils.ActivityStackManager;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.lion.R;

public class GetGameCouponActivity extends BaseTitleFragmentActivity {

    @Override
    protected void initData() {
        super.initData();

        setTitle(R.string.lion_text_get_coupon);
        // This runs after the base initData and the title, each time initData is called.
        ZhuanfuPreferences.getInstance().setUserIntoCouponPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        CouponListFragment baseFragment = new CouponListFragment();
        // The fragment gets this activity through attachContext before it is added to the
        // transaction.
        baseFragment.attachContext(this);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // The container id matches the frame layout that getLayoutId inflates, so the list fills
        // the whole content area.
        fragmentTransaction.add(R.id.lion_layout_framelayout, baseFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void addActionbarMenus() {
        super.addActionbarMenus();
        // 新建一个菜单
        ActionbarMenuTextView actionbarMenu = (ActionbarMenuTextView) LayoutUtils.inflate(mContext,
                R.layout.lion_layout_actionbar_menu_text);
        actionbarMenu.setText(R.string.lion_text_my_coupon);
        // 添加菜单
        addMenuItem(actionbarMenu);
    }

    @Override
    public void onMenuAction(int id) {
        super.onMenuAction(id);
        // Any menu id leads to the same web page, because id is only passed on to the superclass.
        CCPayNavigator.startAppInfoWeb(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityStackManager.getInstance().remove(this);
    }
}
