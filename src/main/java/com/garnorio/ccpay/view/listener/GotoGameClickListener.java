/*
 * Handles the enter-game button of the protocol-confirm view. Without the agreement selected it
 * shows the privacy dialog and leaves the retry to GotoGameAgreeRunnable; otherwise it calls the
 * dialog's onCancelLogin.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.dialog.LoginDialogListener2;

final class GotoGameClickListener implements View.OnClickListener {
    final View agreeCheck;
    final Context context;
    final TextView gotoGameView;
    final LoginDialogListener2 dialog;

    GotoGameClickListener(View agreeCheck, Context context, TextView gotoGameView, LoginDialogListener2 dialog) {
        this.agreeCheck = agreeCheck;
        this.context = context;
        this.gotoGameView = gotoGameView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!agreeCheck.isSelected()) {
            LoginViewFactory.showPrivacyDialog(context, new GotoGameAgreeRunnable(this));
            return;
        }
        // With a null dialog, an agreed click is a no-op.
        if (dialog != null) {
            dialog.onCancelLogin();
        }
    }
}
