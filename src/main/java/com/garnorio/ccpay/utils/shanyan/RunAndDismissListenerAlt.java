/*
 * Click listener that runs an optional action first and then always dismisses AuthNavigator's
 * static dialog, whether or not an action was given.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.view.View;

final class RunAndDismissListenerAlt implements View.OnClickListener {
    final Runnable action;

    RunAndDismissListenerAlt(Runnable action) {
        this.action = action;
    }

    public void onClick(View view) {
        if (this.action != null) {
            this.action.run();
        }

        AuthNavigator.dialog.dismiss();
    }
}
