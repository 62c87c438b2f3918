package com.garnorio.ccpay.dialog;

import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * Buttons of the "save your account" notice: either one closes it and the new account enters the game.
 */
class AccountNoticeActions implements ConfirmCancelListener {
    final DialogManager manager;
    final SdkUser user;
    final SdkLoginListener loginListener;

    AccountNoticeActions(DialogManager manager, SdkUser user, SdkLoginListener loginListener) {
        this.manager = manager;
        this.user = user;
        this.loginListener = loginListener;
    }

    @Override
    public void onConfirm() {
        onCancel();
    }

    @Override
    public void onCancel() {
        DialogManager.dismissAccountNoticeDialog(manager);
        if (loginListener != null) {
            loginListener.onLoginSuccess(user);
        }
    }
}
