package com.garnorio.ccpay.listener2;

/**
 * 通过 HashMap 与 Context 联系起多个监听器的接口
 */
public interface ContextListener {

    /**
     * Called once when the Context it was registered under is destroyed, after which it is
     * unregistered.
     */
    public void onActivityDestroy();

}
