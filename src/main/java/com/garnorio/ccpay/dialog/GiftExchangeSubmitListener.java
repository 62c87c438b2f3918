/*
 * Runs the exchange dialog's clickListener with null instead of the tapped view, then dismisses
 * the dialog, so that listener must not use its view argument.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class GiftExchangeSubmitListener implements View.OnClickListener {
    final GiftExchangeDialog dialog;

    GiftExchangeSubmitListener(GiftExchangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(null);
        }
        dialog.dismiss();
    }
}
