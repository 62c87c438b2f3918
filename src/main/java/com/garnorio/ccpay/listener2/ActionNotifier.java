/*
 * Process-wide singleton that calls onAction on every listener in the listeners list inherited
 * from ListenerDispatcherBase.
 */
package com.garnorio.ccpay.listener2;

public class ActionNotifier extends ListenerDispatcherBase{
    
    protected static volatile ActionNotifier instance = null;
    
    public static ActionNotifier getInstance() {
        synchronized (ActionNotifier.class) {
            if (null == instance) {
                instance = new ActionNotifier();
            }
        }
        return instance;
    }
    
    /**
     * 通知
     */
    public void notifyAction(){
        if (listeners != null) {
            // The size is captured once, so listeners added during dispatch wait for the next
            // call; an entry that is not an ActionListener2 gets its ClassCastException printed
            // and is skipped.
            int len = listeners.size();
            for (int i = 0; i < len; i++) {
                try {
                	ActionListener2 l = (ActionListener2)listeners.get(i);
                    l.onAction();
                } catch(Exception e) {
                	e.printStackTrace();
                }
            }
        }
    }
}
