/*
 * Copies the notice's serviceAccount to the clipboard, not the serviceText shown on screen, and
 * leaves the small-recharge dialog open.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.AppLaunchUtils;

class CopyServiceListener implements View.OnClickListener {
    final LittleRechargeDialog dialog;

    CopyServiceListener(LittleRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppLaunchUtils.copyToClipboard(dialog.mContext, (CharSequence) dialog.recharge.serviceAccount);
    }
}
