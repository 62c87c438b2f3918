/*
 * Toggles the clicked privacy checkbox. ShanyanAuthDialog reads this selected state as agreement
 * before logging in.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class PrivacyCheckClickListener implements View.OnClickListener {
    final ShanyanAuthDialog outer;

    PrivacyCheckClickListener(ShanyanAuthDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
