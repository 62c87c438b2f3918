/*
 * Holds TextListener objects without duplicates and fans out plain text or error text to each of
 * them in registration order. Both dispatch methods catch and print any exception a listener
 * throws, so one failing listener does not block the others. The constructor is protected, so
 * instances come from subclasses such as DefaultTextNotifier.
 */
package com.garnorio.ccpay.listener.text;

import java.util.ArrayList;
import java.util.List;

public class TextNotifier {
    private List listeners;

    protected TextNotifier() {
        this.listeners = new ArrayList();
    }

    public void addListener(TextListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(TextListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * 分发文本
     *
     * @param tag
     */
    public void dispatchText(String tag) {
        // The size is re-read on every pass, so a listener added during dispatch is also called,
        // while removing one mid-loop can skip the next.
        for (int i = 0; i < this.listeners.size(); i++) {
            try {
                ((TextListener) this.listeners.get(i)).onText(tag);
            } catch (Exception paramString) {
                paramString.printStackTrace();
            }
        }
    }

    /**
     * 分发异常信息
     *
     * @param tag 错误提示
     */
    public void dispatchTextError(String tag) {
        for (int i = 0; i < this.listeners.size(); i++) {
            try {
                ((TextListener) this.listeners.get(i)).onTextError(tag);
            } catch (Exception paramString) {
                paramString.printStackTrace();
            }
        }
    }
}
