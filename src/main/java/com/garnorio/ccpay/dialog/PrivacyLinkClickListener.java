/*
 * Clickable span inside the consent text. Tapping it toggles the privacy checkbox, just as tapping
 * the box itself does.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;

class PrivacyLinkClickListener extends PressableSpan {
    final ShanyanAuthDialog outer;

    PrivacyLinkClickListener(ShanyanAuthDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View widget) {
        outer.mPrivacyAgree.setSelected(!outer.mPrivacyAgree.isSelected());
    }
}
