/*
 * Keeps the tab styling and the enter-game text in step when the user swipes the account pager;
 * only onPageSelected acts.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final Context context;
    /**
     * Holds the register tab view as createAccountLoginView passes it, and becomes showTab's
     * registerTabView, so position 0 highlights the register tab and position 1 the login tab.
     */
    final TextView loginTab;
    final TextView registerTab;
    final TextView gotoGameView;

    TabPageChangeListener(Context context, TextView loginTab, TextView registerTab, TextView gotoGameView) {
        this.context = context;
        this.loginTab = loginTab;
        this.registerTab = registerTab;
        this.gotoGameView = gotoGameView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        LoginViewFactory.updateTabSelection(context, position, loginTab, registerTab, gotoGameView);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
