/*
 * Handles the register tab: it styles the tabs for position 0, then moves the pager to the
 * registration page. When the page actually changes, TabPageChangeListener applies the same
 * styling again.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

final class TabZeroClickListener implements View.OnClickListener {
    final Context context;
    /**
     * Holds the register tab view, which is passed on as showTab's registerTabView.
     */
    final TextView loginTab;
    final TextView registerTab;
    final TextView gotoGameView;
    final ViewPager viewPager;

    TabZeroClickListener(Context context, TextView loginTab, TextView registerTab, TextView gotoGameView, ViewPager viewPager) {
        this.context = context;
        this.loginTab = loginTab;
        this.registerTab = registerTab;
        this.gotoGameView = gotoGameView;
        this.viewPager = viewPager;
    }

    @Override
    public void onClick(View v) {
        LoginViewFactory.updateTabSelection(context, 0, loginTab, registerTab, gotoGameView);
        viewPager.setCurrentItem(0);
    }
}
