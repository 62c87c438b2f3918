package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;

/**
 * Tapping the consent sentence of the phone login dialog ticks or unticks its box.
 */
class PrivacyToggleClickListener extends PressableSpan {

    final DlgPhoneLogin dialog;

    PrivacyToggleClickListener(DlgPhoneLogin dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        dialog.mPrivacyAgree.setSelected(!dialog.mPrivacyAgree.isSelected());
    }
}
