package com.garnorio.ccpay.network.media;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * Passes the subject post's outcome ("success", or the server's message) on to the task.
 */
class PostSubjectTaskCallback extends EmptyRequestListener {

    final PostSubjectTask task;

    PostSubjectTaskCallback(PostSubjectTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object obj) {
        task.notifyResult(((Pair) obj).second);
    }

    @Override
    public void onFailure(int code, String message) {
        task.notifyError(message);
    }
}
