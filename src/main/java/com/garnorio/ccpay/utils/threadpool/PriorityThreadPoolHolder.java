/*
 * Holds the pool singleton, built when this class first initializes.
 */
package com.garnorio.ccpay.utils.threadpool;

class PriorityThreadPoolHolder {
    public static final PriorityThreadPool instance=new PriorityThreadPool();
}
