/*
 * Shows the soft keyboard for UpdateNicknameDialog's nicknameEdit. initViews posts it with a 500
 * ms delay.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.utils.KeyboardUtil;

class FocusRunnable implements Runnable {
    private final UpdateNicknameDialog dialog;

    FocusRunnable(UpdateNicknameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        KeyboardUtil.showSoftInput(
                dialog.mContext, dialog.nicknameEdit);
    }
}
