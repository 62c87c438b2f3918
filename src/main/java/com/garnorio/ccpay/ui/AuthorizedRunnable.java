/*
 * Accept action of the privacy confirmation: ticks the fragment's checkbox, copies that state into
 * authorized and posts the pending action to the SDK handler.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.sdk.CCPaySdkOL;
import com.garnorio.ccpay.utils.HandlerUtils;

class AuthorizedRunnable implements Runnable {

    final AuthBindFragment fragment;
    final Runnable next;

    AuthorizedRunnable(AuthBindFragment authBindFragment, Runnable runnable) {
        fragment = authBindFragment;
        next = runnable;
    }

    @Override
    public void run() {
        fragment.privacyCheck.setSelected(true);
        fragment.authorized = fragment.privacyCheck.isSelected();
        if (null != next) {
            HandlerUtils.postRunnable(CCPaySdkOL.getHandler(), next);
        }
    }

}
