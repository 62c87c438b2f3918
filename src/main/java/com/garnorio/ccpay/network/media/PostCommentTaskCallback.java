/*
 * Relays the outcome of the comment request to the owning task's batch callback.
 */
package com.garnorio.ccpay.network.media;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

class PostCommentTaskCallback extends EmptyRequestListener {

    final PostCommentTask task;

    PostCommentTaskCallback(PostCommentTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object obj) {
        Pair pair = (Pair) obj;
        // Passes on the Pair's second element, which parseResult fills with a CommentBean on
        // success.
        task.notifyResult(pair.second);
    }

    @Override
    public void onFailure(int code, String message) {
        task.notifyError(message);
    }
}
