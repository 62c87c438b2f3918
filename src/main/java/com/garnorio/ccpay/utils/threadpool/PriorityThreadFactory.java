/*
 * Names each new thread by pool type and a per-factory counter starting at 1, such as
 * PriorityBkgThreadPool#1 then #2; the atomic counter keeps names distinct under concurrent
 * creation.
 */
package com.garnorio.ccpay.utils.threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class PriorityThreadFactory implements ThreadFactory {
    private AtomicInteger  threadCounter=new AtomicInteger(1);
    private boolean uiThread;

    public PriorityThreadFactory(boolean isUi){
        this.uiThread=isUi;
    }

    @Override
    public Thread newThread(Runnable r) {
        if(uiThread){
            return new Thread(r,"PriorityUiThreadPool"+'#'+threadCounter.getAndIncrement());
        }else {
            return new Thread(r,"PriorityBkgThreadPool"+'#'+threadCounter.getAndIncrement());
        }
    }
}
