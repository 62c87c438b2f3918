/*
 * Confirm handler for ExitAppDialog: it dismisses first, then calls the caller's
 * confirmClickListener with the same view, if one was set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ExitSureClickListener implements View.OnClickListener {

    final ExitAppDialog dlg;

    ExitSureClickListener(ExitAppDialog dlg) {
        this.dlg = dlg;
    }

    public void onClick(View v) {
        dlg.dismiss();

        if (dlg.confirmClickListener != null) {
            dlg.confirmClickListener.onClick(v);
        }
    }
}
