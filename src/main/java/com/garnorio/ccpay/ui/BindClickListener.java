/*
 * Bind button handler that starts the privacy check and phone-bind flow through bindPhone.
 */
package com.garnorio.ccpay.ui;

import android.view.View;

class BindClickListener implements View.OnClickListener {

    final AuthBindFragment fragment;

    BindClickListener(AuthBindFragment authBindFragment) {
        this.fragment = authBindFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bindPhone();
    }

}
