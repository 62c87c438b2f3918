/*
 * Clicking the phone tab moves the login dialog's pager to LoginDialog.TAB_PHONE, a value that is
 * read at click time.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class PhoneTabClickListener implements View.OnClickListener {
    final LoginDialog outer;

    PhoneTabClickListener(LoginDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.mViewPager.setCurrentItem(LoginDialog.TAB_PHONE);
    }
}
