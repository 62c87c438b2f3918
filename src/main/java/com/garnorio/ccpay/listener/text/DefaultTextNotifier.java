/*
 * Lazily created shared TextNotifier; creation is locked on TextNotifier.class so concurrent first
 * calls build only one instance.
 */
package com.garnorio.ccpay.listener.text;

public class DefaultTextNotifier extends TextNotifier {
    protected static TextNotifier instance = null;

    /**
     * 获取Text通知器
     *
     * @return
     */
    public static DefaultTextNotifier getInstance() {
        synchronized (TextNotifier.class) {
            if (instance == null) {
                DefaultTextNotifier.instance = new DefaultTextNotifier();
            }
        }
        return (DefaultTextNotifier) instance;
    }
}
