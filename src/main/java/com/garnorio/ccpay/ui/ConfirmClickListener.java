/*
 * Counterpart of CancelClickListener: it confirms the pending JavaScript dialog result, so the
 * page gets the positive answer, and then closes the WebViewFragment dialog.
 */
package com.garnorio.ccpay.ui;

import android.view.View;
import android.webkit.JsResult;

class ConfirmClickListener implements View.OnClickListener {
    final WebViewFragment dialog;
    final JsResult result;

    ConfirmClickListener(WebViewFragment dialog, JsResult result) {
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        result.confirm();
        dialog.dismissDialog();
    }
}
