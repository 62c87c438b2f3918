/*
 * Positive-button handler for CommonDialog. It runs the positive listener if one is set, then
 * dismisses the dialog unless hideGap is true.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class DialogButtonClickListener2 implements View.OnClickListener {
    final CommonDialog outer;

    DialogButtonClickListener2(CommonDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.positiveListener != null) {
            outer.positiveListener.onClick(v);
        }
        if (!outer.hideGap) {
            outer.dismiss();
        }
    }
}
