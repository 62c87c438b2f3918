package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * The only button of CommonSingleButtonDialog: the caller's listener runs first, then the dialog
 * closes if autoDismiss is set.
 */
class DialogButtonClickListener3 implements View.OnClickListener {
    final CommonSingleButtonDialog outer;

    DialogButtonClickListener3(CommonSingleButtonDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.clickListener != null) {
            outer.clickListener.onClick(v);
        }
        if (outer.autoDismiss) {
            outer.dismiss();
        }
    }
}
