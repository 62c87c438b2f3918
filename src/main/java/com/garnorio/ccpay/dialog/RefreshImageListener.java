/*
 * Reloads the verification image with a freshly built URL each time the image is tapped.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class RefreshImageListener implements View.OnClickListener {

    final VerifyCodeDialog dialog;

    RefreshImageListener(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.refreshImage();
    }
}
