/*
 * Cancels the pending JavaScript dialog result for a WebViewFragment page and then closes the
 * dialog. The JsResult must be answered once, or the page stays blocked waiting for it.
 */
package com.garnorio.ccpay.ui;

import android.view.View;
import android.webkit.JsResult;

class CancelClickListener implements View.OnClickListener {
    final WebViewFragment dialog;
    final JsResult result;

    CancelClickListener(WebViewFragment dialog, JsResult result) {
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        result.cancel();
        dialog.dismissDialog();
    }
}
