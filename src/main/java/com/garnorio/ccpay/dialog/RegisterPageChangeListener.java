/*
 * Keeps DlgFastRegister in step with its ViewPager. Selecting page 0 switches to phone
 * registration and any other page to account registration. The selection indicator follows the
 * page index, and scroll callbacks are ignored.
 */
package com.garnorio.ccpay.dialog;

import android.support.v4.view.ViewPager;

class RegisterPageChangeListener implements ViewPager.OnPageChangeListener {

    final DlgFastRegister dialog;

    RegisterPageChangeListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onPageSelected(int position) {
        dialog.showRegisterPhone(position == 0 ? true
                : false);
        dialog.mSelectedView
                .setSelection(position);
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }
}
