/*
 * On click, dismisses UnbindNoticeDialog. If the dialog found marketInfo, it launches that market
 * package; otherwise it opens ServiceConfig's market download URL. Any exception from either
 * launch is caught and printed.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.utils.AppLaunchUtils;

class OpenMarketListener implements View.OnClickListener {
    private final UnbindNoticeDialog dialog;

    OpenMarketListener(UnbindNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        try {
            if (dialog.marketInfo != null) {
                AppLaunchUtils.launchApp(dialog.getContext(), "com.garnorio.market");
            } else {
                AppLaunchUtils.openUrl(dialog.getContext(), ServiceConfig.getMarketDownloadUrl(dialog.getContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
