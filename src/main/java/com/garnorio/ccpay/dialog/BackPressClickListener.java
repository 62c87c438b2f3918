/*
 * Routes a click into DlgFastRegister.onBackPressed, so a view acts like the system back key.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

    final DlgFastRegister dialog;

    BackPressClickListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.onBackPressed();

    }
}
