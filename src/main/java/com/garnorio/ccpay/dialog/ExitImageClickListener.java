/*
 * Click handler attached to the exit image after it loads. It opens the bean's linkUrl through
 * AppLaunchUtils when a bean is set, and dismisses the dialog either way.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.AppLaunchUtils;

class ExitImageClickListener implements View.OnClickListener {

    final ExitImageLoadingListener listener;

    ExitImageClickListener(ExitImageLoadingListener exitImageLoadingListener) {
        this.listener = exitImageLoadingListener;
    }

    public void onClick(View v) {
        if (this.listener.dlg.mOutBean != null) {
            AppLaunchUtils.openUrl(v.getContext(), listener.dlg.mOutBean.linkUrl);
        }
        this.listener.dlg.dismiss();
    }
}
