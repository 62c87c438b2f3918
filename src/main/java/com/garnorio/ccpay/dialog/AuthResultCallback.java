package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.Context;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.CCPaySdkOL;

/**
 * Runs after the auth dialog closes. A pending payment is resumed only when the auth came from a
 * dialog.
 */
class AuthResultCallback implements AuthDismissCallback {
    final DialogManager this$0;
    final Runnable val$callback;
    final Context val$context;
    final boolean val$fromDialog;

    AuthResultCallback(DialogManager dialogManager, boolean z, Context context, Runnable runnable) {
        this.this$0 = dialogManager;
        this.val$fromDialog = z;
        this.val$context = context;
        this.val$callback = runnable;
    }

    @Override
    public void onAuthDismiss() {
        if (this.val$fromDialog) {
            // Request code 1296 with result 0 and no data is fed to the payment SDK as an activity
            // result. This needs the context to be an Activity.
            CCPaySdkOL.getInstance().onActivityResult((Activity) this.val$context, 1296, 0, null);
            CCPaySdk.getInstance().userAuthGoToPay();
        }
        // The follow-up callback is optional, so it only runs when one was given.
        if (this.val$callback != null) {
            this.val$callback.run();
        }
    }
}
