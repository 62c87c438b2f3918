/*
 * Close-button handler for ExitAppDialog: it dismisses without calling the confirm listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ExitCloseClickListener implements View.OnClickListener {

    final ExitAppDialog dlg;

    ExitCloseClickListener(ExitAppDialog dlg) {
        this.dlg = dlg;
    }

    public void onClick(View v) {
        dlg.dismiss();
    }
}
