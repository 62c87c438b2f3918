/*
 * Dismiss listener that CompareLoginAccountDialog installs on itself. It logs the dismissal, then
 * forwards it with the same DialogInterface to the caller-supplied dismissListener, if one was
 * given.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.LogUtils;

class CompareDismissListener implements DialogInterface.OnDismissListener {

    final CompareLoginAccountDialog listener;

    CompareDismissListener(CompareLoginAccountDialog listener) {
        this.listener = listener;
    }

    public void onDismiss(DialogInterface v) {
        LogUtils.log("DlgCompareLoginAccountWithLast", "OnDismissListener onDismiss");
        if (listener.dismissListener != null) {
            listener.dismissListener.onDismiss(v);
        }
    }
}
