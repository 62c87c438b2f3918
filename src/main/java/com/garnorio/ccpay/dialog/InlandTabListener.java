/*
 * Shows the inland form, page 0 of the pager, when its tab header is tapped.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class InlandTabListener implements View.OnClickListener {

    final UserAuthDialog dialog;

    InlandTabListener(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.mViewPager.setCurrentItem(0);
    }
}
