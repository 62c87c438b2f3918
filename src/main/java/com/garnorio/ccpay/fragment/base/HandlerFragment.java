/*
 * Gives each fragment a WeakReferenceHandler, created in initConfig during onCreate. post and
 * postDelayed hand runnables to it through HandlerUtils. On destroy, the final releaseResources
 * removes pending callbacks, drops the handler and then calls releaseViews.
 */
package com.garnorio.ccpay.fragment.base;

import android.os.Handler;
import android.os.Message;

import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.WeakReferenceHandler;

/**
 * 封装{@link Handler}
 */
public abstract class HandlerFragment extends ListenerFragment {

    private Handler mHandler;

    @Override
    protected void initConfig() {
        super.initConfig();
        // Created in onCreate, so mHandler is null for any post made before onCreate or after
        // release.
        mHandler = new WeakReferenceHandler(this);
    }

    public final void post(Runnable runnable) {
        // A plain post is a delayed post with a delay of 0.
        postDelayed(runnable, 0);
    }

    public final void postDelayed(Runnable runnable, long delay) {
        HandlerUtils.postRunnableDelayed(mHandler, runnable, delay);
    }

    protected void handleMessage(Message msg) {

    }

    private void removeCallbacksAndMessages() {
        HandlerUtils.removeAllCallbacks(mHandler);
        mHandler = null;
    }

    @Override
    protected final void releaseResources() {
        removeCallbacksAndMessages();
        // Pending callbacks are removed before the views are released, so queued runnables are
        // cleared before the views go away.
        releaseViews();
    }

    /**
     * Call by {@link com.garnorio.ccpay.fragment.base.BaseFragment#onDestroy()}
     * <p>
     * Release the RESOURCE of views.
     */
    protected abstract void releaseViews();
}
