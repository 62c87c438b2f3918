/*
 * Click handler that marks the manager as logging out for this context, then asks SDK to log out.
 * The context must be an Activity because it is cast for the logout call.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.sdk.SDK;

class LogoutClickListener implements View.OnClickListener {
    final DialogManager dialogManager;
    final Context context;

    LogoutClickListener(DialogManager dialogManager, Context context) {
        this.dialogManager = dialogManager;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DialogManager.setLoggingOut(this.dialogManager, this.context, true);
        SDK.getInstance().logout((Activity) this.context);
    }
}
