/*
 * Runs CommonDialog's negativeListener, if one is set, before dismissing the dialog; when hideGap
 * is true, the dialog stays open after the callback.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
    final CommonDialog holder;

    DialogButtonClickListener(CommonDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.negativeListener != null) {
            holder.negativeListener.onClick(view);
        }
        if (!holder.hideGap) {
            holder.dismiss();
        }
    }
}
