/*
 * Handles the auth login button. It logs which login mode is active, then starts the login only
 * once the privacy terms are agreed, asking the user first if they are not.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.LogUtils;

class AuthLoginClickListener implements View.OnClickListener {
    final ShanyanAuthDialog outer;

    AuthLoginClickListener(ShanyanAuthDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        LogUtils.log("ShanyanHelper", "SYAuthLoginFragment", "mIsLoginByToken:" + outer.loginByToken);
        outer.checkPrivacyAgreed(new AuthLoginRunnable(this));
    }
}
