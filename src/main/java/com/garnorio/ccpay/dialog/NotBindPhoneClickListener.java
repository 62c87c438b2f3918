/*
 * When the not-bind button is clicked, reports the refusal to bind a phone to the bind listener.
 * This handler does not dismiss the dialog itself.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class NotBindPhoneClickListener implements View.OnClickListener {
    final BindPhoneDialog2 outer;

    NotBindPhoneClickListener(BindPhoneDialog2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.bindCallback != null) {
            outer.bindCallback.onNotBindRequested();
        }
    }
}
