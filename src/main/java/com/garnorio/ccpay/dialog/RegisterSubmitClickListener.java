/*
 * Submit handler that picks the registration call by the ViewPager's current page: page 0
 * registers by phone, every other page by account.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {

    final DlgFastRegister dialog;

    RegisterSubmitClickListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (dialog.mViewPager
                .getCurrentItem() == 0) {
            dialog.registerPhone();
        } else {
            dialog.registerAccount();
        }
    }
}
