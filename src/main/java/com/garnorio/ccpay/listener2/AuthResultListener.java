package com.garnorio.ccpay.listener2;

/**
 * 验证结果监听器
 */

public interface AuthResultListener {

    /**
     * 当验证结果回调时执行
     */
    public void onAuthenticationResult(String id, String tip);
}
