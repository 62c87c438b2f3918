/*
 * Relays user-span clicks from the first-floor comment header to the fragment's commentListener,
 * with the user name replaced.
 */
package com.garnorio.ccpay.community.subject;

class CommentListenerForwarder implements com.garnorio.ccpay.utils.span.OnUserSpanClickListener {
    final SubjectCommentFragment fragment;

    CommentListenerForwarder(SubjectCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserSpanClick(String userId, String userName, String mentionId) {
        if (fragment.commentListener != null) {
            // The caller's userName is dropped and "-1" is passed instead; with no listener set,
            // the click does nothing.
            fragment.commentListener.onUserSpanClick(userId, "-1", mentionId);
        }
    }
}
