/*
 * Clicking the authorization tab moves the login dialog's pager to LoginDialog.TAB_AUTH, a value
 * that is read at click time.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class AuthTabClickListener implements View.OnClickListener {
    final LoginDialog outer;

    AuthTabClickListener(LoginDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.mViewPager.setCurrentItem(LoginDialog.TAB_AUTH);
    }
}
