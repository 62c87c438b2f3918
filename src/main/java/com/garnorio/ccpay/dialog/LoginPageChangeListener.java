/*
 * Keeps LoginDialog's currentIndex and tab highlight in step with the pager, whether a page is
 * reached by swiping or by a tab click. Scroll callbacks are ignored.
 */
package com.garnorio.ccpay.dialog;

import android.support.v4.view.ViewPager;

class LoginPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoginDialog outer;

    LoginPageChangeListener(LoginDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onPageSelected(int position) {
        outer.currentIndex = position;
        outer.updateTabState(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
