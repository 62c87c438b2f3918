/*
 * Closes UpdateNicknameDialog on click. The dialog's dismiss also clears its
 * NicknameUpdateListener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class NicknameCloseListener implements View.OnClickListener {
    private final UpdateNicknameDialog dialog;

    NicknameCloseListener(UpdateNicknameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
