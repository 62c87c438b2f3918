/*
 * Keeps the auth dialog's two tab headers in step with the pager; only page selection matters, and
 * page 0 selects the inland tab while any other page selects the overseas tab.
 */
package com.garnorio.ccpay.dialog;

import android.support.v4.view.ViewPager;

class AuthPageChangeListener implements ViewPager.OnPageChangeListener {

    final UserAuthDialog dialog;

    AuthPageChangeListener(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        dialog.updateTabSelection(position == 0);
    }
}
