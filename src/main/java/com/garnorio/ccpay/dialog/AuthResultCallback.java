/*
 * Runs when an auth screen is dismissed. If that screen was opened from a dialog, it replays an
 * activity result into CCPaySdkOL and resumes the pay flow through CCPaySdk. It then runs the
 * optional follow-up Runnable.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.Context;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.CCPaySdkOL;

class AuthResultCallback implements AuthDismissCallback {
    final DialogManager dialogManager;
    final Runnable callback;
    final Context context;
    final boolean fromDialog;

    AuthResultCallback(DialogManager dialogManager, boolean fromDialog, Context context, Runnable runnable) {
        this.dialogManager = dialogManager;
        this.fromDialog = fromDialog;
        this.context = context;
        this.callback = runnable;
    }

    @Override
    public void onAuthDismiss() {
        if (this.fromDialog) {
            // Sends request code 1296 with result code 0 and null data. The context must be an
            // Activity, or the cast throws.
            CCPaySdkOL.getInstance().onActivityResult((Activity) this.context, 1296, 0, null);
            CCPaySdk.getInstance().userAuthGoToPay();
        }
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
