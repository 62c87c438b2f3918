/*
 * Clicking the account tab moves the login dialog's pager to the account page, whose position is
 * read from LoginDialog.TAB_ACCOUNT at click time.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class AccountTabClickListener implements View.OnClickListener {
    final LoginDialog outer;

    AccountTabClickListener(LoginDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.mViewPager.setCurrentItem(LoginDialog.TAB_ACCOUNT);
    }
}
