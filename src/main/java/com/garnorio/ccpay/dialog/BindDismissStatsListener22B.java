/*
 * Dismiss listener with the same effect as the 22A variant: every dismissal of its dialog removes
 * the priority-22 entries from the shared DialogQueue singleton.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

/**
 * 接收关闭事件
 */
class BindDismissStatsListener22B implements DialogInterface.OnDismissListener {
    final DialogManager owner;

    BindDismissStatsListener22B(DialogManager dialogManager) {
        owner = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // 移除队列的消息
        DialogQueue queue = DialogQueue.getInstance();
        queue.removeByPriority(22);
    }
}
