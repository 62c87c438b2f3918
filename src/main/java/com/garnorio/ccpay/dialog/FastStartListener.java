package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * End of the one-tap register: the new account's notice on success, the phone registration
 * dialog with the number on failure.
 */
class FastStartListener implements FastRegisterListener {
    final DialogManager manager;
    final Context context;
    final SdkLoginListener loginListener;

    FastStartListener(DialogManager manager, Context context, SdkLoginListener loginListener) {
        this.manager = manager;
        this.context = context;
        this.loginListener = loginListener;
    }

    @Override
    public void onRegisterSuccess(SdkUser sdkUser, String userName, String pwd) {
        DialogManager.dismissFastStartDialog(manager);
        manager.showAccountNotice(context, userName, pwd, sdkUser, loginListener);
    }

    @Override
    public void onRegisterFail(String mPhone) {
        DialogManager.dismissFastStartDialog(manager);
        manager.showLoginPhoneDialog(context, mPhone, loginListener);
    }
}
