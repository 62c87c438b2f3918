/*
 * Dismisses an ApplyDeleteExampleDialog when its close view is clicked and does nothing else.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ExampleCloseListener implements View.OnClickListener {
    final ApplyDeleteExampleDialog dialog;

    ExampleCloseListener(ApplyDeleteExampleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
