package com.garnorio.ccpay.listener;

/**
 * 用于传递两个字符串信息的监听器
 */

public interface StringPairListener {

    /**
     * 处理两个字符串
     */
    public void onStringPair(String key, String value);
}
