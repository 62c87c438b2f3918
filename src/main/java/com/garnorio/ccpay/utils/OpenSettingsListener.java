/*
 * Click handler that sends the user to this app's system settings page through PermissionHelper;
 * it serves as the tip dialog's confirm action.
 */
package com.garnorio.ccpay.utils;

import android.app.Activity;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
    final Activity activity;
    final PermissionHelper helper;

    OpenSettingsListener(PermissionHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.helper.openAppSettings(this.activity);
    }
}
