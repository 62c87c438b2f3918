/*
 * Wraps each submitted task in a PriorityRunnable stamped with its submission time. It then hands
 * the task to a two-thread executor whose PriorityBlockingQueue takes waiting tasks in
 * comparePriority order. A second executor, sized from the CPU count, is built over the same
 * queue.
 */
package com.garnorio.ccpay.utils.threadpool;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool {

    private ThreadPoolExecutor uiExecutor;
    private ThreadPoolExecutor bkgExecutor;

    /**
     * PriorityThreadPoolHolder initializes on its first use here, and JVM class initialization
     * makes that creation happen once, even across threads.
     */
    public static PriorityThreadPool getInstance(){
        return PriorityThreadPoolHolder.instance;
    }

    PriorityThreadPool (){
        PriorityBlockingQueue<Runnable> queue=new PriorityBlockingQueue<>();
        int poolSize=calcPoolSize();
        uiExecutor=new ThreadPoolExecutor(poolSize,poolSize,1, TimeUnit.SECONDS,queue,new PriorityThreadFactory(true));
        // Core and max are both 2 and the queue is unbounded, so it never exceeds two threads, and
        // the one-second keep-alive never applies.
        bkgExecutor=new ThreadPoolExecutor(2,2,1,TimeUnit.SECONDS,queue,new PriorityThreadFactory(false));
    }
    private int calcPoolSize(){
        // 8 cores give 4; 2 cores give 1, which is raised to 2.
        int poolSize= Math.max(2,Runtime.getRuntime().availableProcessors()/2);
        return poolSize;
    }

    /**
     * Tasks submitted within the same millisecond tie, and PriorityBlockingQueue orders ties
     * arbitrarily. Tasks that find an idle thread start at once without being ordered.
     */
    public void execute(Runnable runnable){
        PriorityRunnable priorityRunnable=new PriorityRunnable(runnable);
        priorityRunnable.setEnqueueTime(System.currentTimeMillis());
        bkgExecutor.execute(priorityRunnable);

    }

}
