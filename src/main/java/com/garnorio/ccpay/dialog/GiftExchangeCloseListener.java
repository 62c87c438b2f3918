/*
 * Closes the gift exchange confirmation without calling its clickListener, so cancelling never
 * triggers the exchange.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class GiftExchangeCloseListener implements View.OnClickListener {
    final GiftExchangeDialog dialog;

    GiftExchangeCloseListener(GiftExchangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
