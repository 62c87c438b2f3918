/*
 * Pairs a dialog with the integer priority that DialogQueue uses as its key; a higher number
 * outranks a lower one.
 */
package com.garnorio.ccpay.utils.dialogqueue;

import com.garnorio.ccpay.dialog.BaseDialog;

public class QueuedDialog {

    public int priority;
    public BaseDialog dialog;

    public QueuedDialog(int priority, BaseDialog dialog) {
        this.priority = priority;
        this.dialog   = dialog;
    }

}
