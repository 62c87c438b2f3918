/*
 * Singleton that tells every SubsidiaryListener in the inherited listeners list that an
 * AccountItem changed; CcPlayJs.onSubsidiaryChanged calls it after renaming the current
 * subsidiary.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.bean.AccountItem;

/**
 * 副账号变更通知器
 */
public class SubsidiaryNotifier extends ListenerDispatcherBase{
    
    private static volatile SubsidiaryNotifier instance = null;
    
    public static SubsidiaryNotifier getInstance() {
        synchronized (SubsidiaryNotifier.class) {
            if (null == instance) {
                instance = new SubsidiaryNotifier();
            }
        }
        return instance;
    }


    /**
     * 通知副账号已经变更
     * @param item
     */
    public void notifySubsidiaryChanged(AccountItem item){
        if (listeners != null) {
            int len = listeners.size();
            for (int i = 0; i < len; i++) {
                try {
                    SubsidiaryListener localStatusListenner = (SubsidiaryListener)listeners.get(i);
                    // Each listener gets the same AccountItem object, so a change one listener
                    // makes to it is seen by the listeners after it.
                    localStatusListenner.onSubsidiaryChanged(item);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
