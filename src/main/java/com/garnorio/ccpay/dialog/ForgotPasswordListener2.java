/*
 * Opens the forgot-password flow from the update-password dialog, prefilled with the SDK's current
 * user name. Clicks arrive through onDebouncedClick, and this dialog stays open underneath.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener.DebouncedClickListener;
import com.garnorio.ccpay.sdk.SDK;

class ForgotPasswordListener2 extends DebouncedClickListener {

    final UpdatePasswordDialog dialog;

    ForgotPasswordListener2(UpdatePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        DialogManager.getInstance().showForgotPasswordWithFlag(dialog.getContext(), SDK.getInstance().getUserName(), "", "", false, 8, null);
    }
}
