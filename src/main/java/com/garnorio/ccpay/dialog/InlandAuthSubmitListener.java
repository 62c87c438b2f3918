/*
 * Submits the inland identity form held by the auth dialog; results come back through the listener
 * that the dialog registered on that form.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener.DebouncedClickListener;

class InlandAuthSubmitListener extends DebouncedClickListener {

    final UserAuthDialog dialog;

    InlandAuthSubmitListener(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.inlandContent.submit();
    }
}
