/*
 * Handles the login tab of the account pager: it styles the tabs for position 1 and moves the
 * pager to the account login page.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

final class TabOneClickListener implements View.OnClickListener {
    final Context context;
    /**
     * createAccountLoginView passes the register tab view into this field, which then becomes
     * showTab's registerTabView; registerTab likewise holds the login tab, so position 1
     * highlights the login tab.
     */
    final TextView loginTab;
    final TextView registerTab;
    final TextView gotoGameView;
    final ViewPager viewPager;

    TabOneClickListener(Context context, TextView loginTab, TextView registerTab, TextView gotoGameView, ViewPager viewPager) {
        this.context = context;
        this.loginTab = loginTab;
        this.registerTab = registerTab;
        this.gotoGameView = gotoGameView;
        this.viewPager = viewPager;
    }

    @Override
    public void onClick(View v) {
        LoginViewFactory.updateTabSelection(context, 1, loginTab, registerTab, gotoGameView);
        viewPager.setCurrentItem(1);
    }
}
