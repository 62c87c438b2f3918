/*
 * Switches the auth pager to page 1, the overseas form, when its tab header is tapped; the page
 * change then updates the tab highlight.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class OverseasTabListener implements View.OnClickListener {

    final UserAuthDialog dialog;

    OverseasTabListener(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.mViewPager.setCurrentItem(1);
    }
}
