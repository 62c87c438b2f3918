/*
 * Routes auth-page button clicks to the login caller. A primary or secondary click first closes
 * the auth page, which also syncs the phone bind state, and then notifies the LoginCallback if
 * there is one. A custom-view click instead opens AuthNavigator's auth page with the helper's
 * context and notifies no one.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.garnorio.ccpay.LoginCallback;
import com.garnorio.ccpay.StateCallback;

class ShanyanAuthActionCallback implements StateCallback {
    final ShanyanHelper helper;
    final LoginCallback lc;

    ShanyanAuthActionCallback(ShanyanHelper helper, LoginCallback lc) {
        this.helper = helper;
        this.lc = lc;
    }

    public void onPrimaryClick() {
        ShanyanHelper.getInstance().finishAuthActivity();
        if (this.lc != null) {
            this.lc.onPrimaryClick();
        }

    }

    public void onSecondaryClick() {
        ShanyanHelper.getInstance().finishAuthActivity();
        if (this.lc != null) {
            this.lc.onSecondaryClick();
        }

    }

    public void onCustomViewClick() {
        AuthNavigator.startAuthPage(this.helper.mContext);
    }
}
