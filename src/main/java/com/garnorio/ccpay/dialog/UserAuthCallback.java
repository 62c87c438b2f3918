/*
 * Turns SDK authentication results from either auth form into status reports for the shared
 * dispatcher. Success reports the status currently stored in the SDK's entity auth bean, and
 * processing reports a fixed in-progress status; both close the dialog. A failure leaves the
 * dialog open and forwards the message with a fixed failure status.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.listener2.AuthResultDispatcher;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkAuthenticationListener;
import com.garnorio.ccsdk.SdkUser;

class UserAuthCallback implements SdkAuthenticationListener {

    final UserAuthDialog dialog;

    UserAuthCallback(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAuthSuccess(SdkUser user) {
        // The dialog is dismissed before the new state is dispatched.
        dialog.dismiss();
        AuthResultDispatcher.getInstance().onAuthenticationResult(SDK.getInstance().getEntityAuthBean().userAuthStatus, "");
    }

    @Override
    public void onAuthProcessing(SdkUser user) {
        dialog.dismiss();
        AuthResultDispatcher.getInstance().onAuthenticationResult("auth_ing", "");
    }

    @Override
    public void onAuthFail(String msg) {
        AuthResultDispatcher.getInstance().onAuthenticationResult("auth_fail", msg);
    }
}
