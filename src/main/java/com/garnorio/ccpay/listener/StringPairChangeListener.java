package com.garnorio.ccpay.listener;

/**
 * 字符串双参数变化监听器
 */
public interface StringPairChangeListener {
    /**
     * 当字符串参数发生变化时调用
     * @param param1 参数1
     * @param param2 参数2
     */
    public void onStringPairChanged(String param1, String param2);
}
