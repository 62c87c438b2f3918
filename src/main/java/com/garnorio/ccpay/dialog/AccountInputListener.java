package com.garnorio.ccpay.dialog;

/**
 * 对话框输入结果回调
 *
 */
public interface AccountInputListener {
    /**
     * 设置输入内容
     *
     * @param input
     */
    void onInput(String input);
}
