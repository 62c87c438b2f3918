/*
 * Click handler that copies a QQ contact to the clipboard and confirms with a toast. It acts only
 * when the customer-service entry is the default one; otherwise a click does nothing.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.utils.AppLaunchUtils;
import com.garnorio.ccpay.utils.ClipboardUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.sdk.base.module.manager.SDKManager;

/**
 * 复制QQ
 */
class CopyQqClickListener implements View.OnClickListener {

    /**
     * 客服信息
     */
    final FloatService service;

    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    /**
     * 需要复制的内容
     */
    final StringBuilder text;

    CopyQqClickListener(GameBtRebateFragment fragment, FloatService service, StringBuilder text) {
        this.fragment = fragment;
        this.service = service;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (this.service.isDefault()) {
            ClipboardUtils.copyText(fragment.context, text.toString());
            ToastUtils.showText(SDKManager.getContext(), "QQ已复制");
            // If the copied text equals the configured preferred contact, the preferred contact
            // URL is opened as well, so that click both copies and launches. Any other text is
            // only copied.
            if (text.toString().contentEquals(ServiceConfig.getPreferredContact(fragment.context))) {
                AppLaunchUtils.openUrl(fragment.context, ServiceConfig.getPreferredContactUrl(fragment.context));
            }
        }
    }
}
