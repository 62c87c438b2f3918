package com.garnorio.ccpay.listener.text;

/**
 * Callbacks invoked by TextNotifier; onTextError receives the error prompt text.
 */
public interface TextListener {
    /**
     * 文本改变监听器
     *
     * @param text 新文本
     */
    void onText(String text);

    /**
     * 异常提示信息
     * @param text
     */
    void onTextError(String text);
}
