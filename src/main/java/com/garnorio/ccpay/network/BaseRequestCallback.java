package com.garnorio.ccpay.network;

import android.os.Handler;

/**
 * Hands the raw reply of a BaseRequest back to the thread that posted it; in synchronous mode it
 * is already there.
 */
class BaseRequestCallback extends ResultCallback {

    private final BaseRequest owner;
    private final Handler handler;

    BaseRequestCallback(BaseRequest owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onSuccess2(RequestKey key, Object response) {
        run(new ReplyTask(owner, (String) response, 0, null));
    }

    @Override
    public void onFailure(int statusCode, String error) {
        run(new ReplyTask(owner, null, statusCode, error));
    }

    private void run(Runnable task) {
        if (owner.isUseSynchronousMode() || handler.getLooper().getThread() == Thread.currentThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
