package com.garnorio.ccpay.listener2;

import com.garnorio.ccsdk.SdkLoginListener;

/**
 * 图标点击监听器
 */

public interface IconClickListener {

    /**
     * 调用图标点击事件
     */
    public void onFwIconClick(int mode, SdkLoginListener loginListener);
}
