/*
 * Singleton that forwards a chosen AccountItem to every ChoiceListener in the inherited listeners
 * list.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.bean.AccountItem;

public class ChoiceNotifier extends ListenerDispatcherBase{
    
    private static volatile ChoiceNotifier instance = null;
    
    public static ChoiceNotifier getInstance() {
        synchronized (ChoiceNotifier.class) {
            if (null == instance) {
                instance = new ChoiceNotifier();
            }
        }
        return instance;
    }
    
    public void onChoice(AccountItem action){
        if (listeners != null) {
            // The length is fixed before the loop, so listeners added mid-dispatch are not called
            // this round; a non-ChoiceListener entry or a throwing listener is printed and
            // skipped.
            int len = listeners.size();
            for (int i = 0; i < len; i++) {
                try {
                    ChoiceListener l = (ChoiceListener)listeners.get(i);
                    l.onChoice(action);
                } catch(Exception e) {
                	e.printStackTrace();
                }
            }
        }
    }
}
