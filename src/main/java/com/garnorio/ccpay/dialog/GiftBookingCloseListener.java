/*
 * Dismisses the gift booking dialog when its close text is tapped; it holds no other state or
 * callback.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class GiftBookingCloseListener implements View.OnClickListener {
    final GiftBookingDialog dialog;

    GiftBookingCloseListener(GiftBookingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
