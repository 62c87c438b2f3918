/*
 * Sends the bind request for the stored phone number once privacy is accepted, first showing a
 * non-cancelable progress dialog that BindResponseCallback.onFinish dismisses.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.protocols.BindPhoneProtocol;
import com.garnorio.ccpay.utils.prefs.ShanyanPreferences;

class BindRequestRunnable implements Runnable {

    final AuthBindFragment fragment;

    BindRequestRunnable(AuthBindFragment authBindFragment) {
        this.fragment = authBindFragment;
    }

    @Override
    public void run() {
        DialogManager.getInstance().showProgressDialog(fragment.activity, "正在绑定中，请稍候", false);
        String phone = ShanyanPreferences.getInstance().getBindPhone();
        BindPhoneProtocol bindPhoneProtocol = new BindPhoneProtocol(fragment.activity, "", phone,
                new BindResponseCallback(this));
        bindPhoneProtocol.postRequest();
    }

}
