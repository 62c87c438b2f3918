/*
 * Switches the register ViewPager to page 1, which RegisterPageChangeListener treats as account
 * registration.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ShowAccountTabListener implements View.OnClickListener {

    final DlgFastRegister dialog;

    ShowAccountTabListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.mViewPager
                .setCurrentItem(1);
    }
}
