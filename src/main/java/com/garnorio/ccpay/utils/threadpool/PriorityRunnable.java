/*
 * Wraps a Runnable so a PriorityBlockingQueue can order it, lower priority values first and then
 * earlier enqueue times, and runs it on a thread dropped to background priority.
 */
package com.garnorio.ccpay.utils.threadpool;

public class PriorityRunnable implements Comparable,Runnable {

    private long enqueueTime;

    /**
     * Nothing in this class changes it from 5, so ordering falls to enqueueTime: a task stamped
     * 1000 ms precedes one stamped 1002, since compareTo returns −1.
     */
    private int mPriority=5;

    private Runnable runnable;

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException if compared with anything other than a PriorityRunnable.
        PriorityRunnable runnable= (PriorityRunnable) o;
        return comparePriority(runnable);
    }

    public PriorityRunnable(Runnable runnable){
        this.runnable=runnable;
    }

    public void setEnqueueTime(long time){
        this.enqueueTime=time;
    }
    public int comparePriority(PriorityRunnable runnable){
        if(mPriority<runnable.mPriority){
            return -1;
        }
        else if(mPriority>runnable.mPriority){
            return 1;
        }
        else {
            if(enqueueTime<runnable.enqueueTime){
                return -1;
            }
            else if(enqueueTime>runnable.enqueueTime){
                return 1;
            }else {
                return 0;
            }
        }
    }
    @Override
    public void run() {
        // Lowers the pool thread itself, and it stays lowered for later tasks run on that thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
