package com.garnorio.ccpay.listener.status;

/**
 * Tells listeners that a comment was praised (status = comment id, show = it was already praised).
 */
public class CommentPraiseCache extends StatusNotifier {

    private static final CommentPraiseCache instance = new CommentPraiseCache();

    public static CommentPraiseCache getInstance() {
        return instance;
    }

    public void notifyPraised(String commentId, boolean alreadyPraised) {
        dispatchStatus(commentId, alreadyPraised);
    }
}
