/*
 * Submits the overseas identity form held by the auth dialog; results come back through the same
 * listener the dialog registered on that form.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener.DebouncedClickListener;

class OverseasAuthSubmitListener extends DebouncedClickListener {

    final UserAuthDialog dialog;

    OverseasAuthSubmitListener(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.overseasContent.submit();
    }
}
