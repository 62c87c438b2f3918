/*
 * Dismiss listener that asks the shared DialogQueue singleton to remove its priority-22 entries
 * each time the attached dialog is dismissed, whether by a button, by cancel or from code.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

class BindDismissStatsListener22A implements DialogInterface.OnDismissListener {
    final DialogManager owner;

    BindDismissStatsListener22A(DialogManager dialogManager) {
        owner = dialogManager;
    }

    /**
     * 销毁时触发
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogQueue queue = DialogQueue.getInstance();
        queue.removeByPriority(22);
    }
}
