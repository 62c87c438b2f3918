/*
 * Handler for the acknowledge button of CompareLoginAccountDialog. It only dismisses, which fires
 * CompareDismissListener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class KnownClickListener implements View.OnClickListener {

    final CompareLoginAccountDialog dlg;

    KnownClickListener(CompareLoginAccountDialog dlg) {
        this.dlg = dlg;
    }

    public void onClick(View v) {
        this.dlg.dismiss();
    }
}
