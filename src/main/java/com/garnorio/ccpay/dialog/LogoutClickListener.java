package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.sdk.SDK;

/**
 * Logout button. The exit dialog is closed before logout is called.
 */
class LogoutClickListener implements View.OnClickListener {
    final DialogManager this$0;
    final Context val$context;

    LogoutClickListener(DialogManager dialogManager, Context context) {
        this.this$0 = dialogManager;
        this.val$context = context;
    }

    @Override
    public void onClick(View v) {
        // The exit dialog closes first; the Activity stays, since the login dialog comes back over it.
        this.this$0.dismissExitAccountDialog(this.val$context, false);
        // This cast fails unless the context is an Activity.
        SDK.getInstance().logout((Activity) this.val$context);
    }
}
