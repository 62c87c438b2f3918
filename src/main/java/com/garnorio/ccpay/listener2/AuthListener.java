package com.garnorio.ccpay.listener2;

/**
 * 验证监听器
 */

public interface AuthListener {

    /**
     * 验证监听
     */
    public void onAuthentication();
}
