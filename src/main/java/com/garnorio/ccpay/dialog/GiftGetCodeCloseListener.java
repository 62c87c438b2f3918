/*
 * Dismisses the gift code dialog without copying the code; only the copy button puts the code on
 * the clipboard.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class GiftGetCodeCloseListener implements View.OnClickListener {
    final GiftGetCodeDialog dialog;

    GiftGetCodeCloseListener(GiftGetCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
