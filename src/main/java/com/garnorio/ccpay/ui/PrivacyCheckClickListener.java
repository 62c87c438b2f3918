/*
 * Toggles the privacy checkbox and copies its new selected state into the fragment's authorized
 * flag.
 */
package com.garnorio.ccpay.ui;

import android.view.View;

class PrivacyCheckClickListener implements View.OnClickListener {

    final AuthBindFragment fragment;

    PrivacyCheckClickListener(AuthBindFragment authBindFragment) {
        this.fragment = authBindFragment;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        fragment.authorized = v.isSelected();
    }

}
