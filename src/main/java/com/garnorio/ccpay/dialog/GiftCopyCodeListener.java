/*
 * Copies the dialog's bare code to the clipboard, without the formatted text shown around it, then
 * closes the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.AppLaunchUtils;

class GiftCopyCodeListener implements View.OnClickListener {
    final GiftGetCodeDialog dialog;

    GiftCopyCodeListener(GiftGetCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppLaunchUtils.copyToClipboard(dialog.getContext(), (CharSequence) dialog.code);
        dialog.dismiss();
    }
}
