/*
 * Click handler for the notice text. It copies the builder's current text to the clipboard and
 * shows a short toast. When that text equals the configured service QQ, it also opens the service
 * QQ URL.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.utils.AppLaunchUtils;
import com.garnorio.ccpay.utils.ClipboardUtils;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * Description: 点击QQ之后复制
 */
 class CopyRoleIdListener implements View.OnClickListener {

    final RebateDetailFragment2 fragment;
    /**
     * Read at click time, not at construction, so later edits the fragment makes to this builder
     * change what gets copied.
     */
    final StringBuilder text;

    CopyRoleIdListener(RebateDetailFragment2 fragment, StringBuilder text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        ClipboardUtils.copy(fragment.context, text.toString());
        ToastUtils.showShortToast(fragment.context, "QQ已复制");
        // 判断是否要跳转到手机QQ中
        if (text.toString().contentEquals(ServiceConfig.getServiceQQ(fragment.context))) {
            AppLaunchUtils.openUrl(fragment.context, ServiceConfig.getServiceQQUrl(fragment.context));
        }
    }
}
