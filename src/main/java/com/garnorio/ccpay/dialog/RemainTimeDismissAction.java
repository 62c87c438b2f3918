package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.listener.DialogDismissListener;
import com.garnorio.ccpay.utils.session.RemainTimeDismissListener;

/**
 * 剩余游戏时间提示关闭时（按钮、返回键或 dismiss），交给游戏时长的关闭处理
 */
class RemainTimeDismissAction implements DialogDismissListener {

    final RemainGameTimeDialog dialog;
    final RemainTimeDismissListener listener;

    RemainTimeDismissAction(RemainGameTimeDialog dialog, RemainTimeDismissListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onDialogDismiss() {
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
