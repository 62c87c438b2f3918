/*
 * Dismisses the auth dialog and logs the current user out through the SDK; the dialog's context
 * must be an Activity, because it is cast to one.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.view.View;

import com.garnorio.ccpay.sdk.CCPaySdk;

class AuthSwitchAccountListener implements View.OnClickListener {

    final UserAuthDialog dialog;

    AuthSwitchAccountListener(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CCPaySdk.getInstance().logout((Activity) dialog.mContext);
    }
}
