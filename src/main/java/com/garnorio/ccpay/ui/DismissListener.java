package com.garnorio.ccpay.ui;

/**
 * 对话框销毁后做相应的回调处理
 */
public interface DismissListener {

    /**
     * 销毁
     */
    void onDismiss();
}
