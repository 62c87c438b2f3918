/*
 * Switches the register ViewPager to page 0, which RegisterPageChangeListener treats as phone
 * registration.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ShowPhoneTabListener implements View.OnClickListener {

    final DlgFastRegister dialog;

    ShowPhoneTabListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.mViewPager
                .setCurrentItem(0);

    }
}
