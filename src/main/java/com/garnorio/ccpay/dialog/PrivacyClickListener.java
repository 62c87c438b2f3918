/*
 * Clickable span that inverts the selected state of the dialog's mPrivacyAgree view on each tap of
 * the linked text.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;

class PrivacyClickListener extends PressableSpan {

    final DlgFastRegister dialog;

    PrivacyClickListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onClick(View widget) {
        this.dialog.mPrivacyAgree
                .setSelected(!this.dialog.mPrivacyAgree.isSelected());
    }
}
