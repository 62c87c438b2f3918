/*
 * Click listener that runs an optional action and then dismisses AuthNavigator's shared dialog;
 * the dialog is dismissed even when the action is null.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.view.View;

final class RunAndDismissListener implements View.OnClickListener {
    final Runnable action;

    RunAndDismissListener(Runnable action) {
        this.action = action;
    }

    public void onClick(View view) {
        if (this.action != null) {
            this.action.run();
        }

        AuthNavigator.dialog.dismiss();
    }
}
