/*
 * Appends each fetched page of comment replies to SubjectCommentFragment and refreshes the list;
 * onFinish clears the footer loading flag that onLoadMore set before the request.
 */
package com.garnorio.ccpay.community.subject;

import com.garnorio.ccpay.network.EmptyRequestListener;

import java.util.List;

class CommentPageCallback extends EmptyRequestListener {
    final SubjectCommentFragment fragment;

    CommentPageCallback(SubjectCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        com.garnorio.ccpay.network.Pair pair = (com.garnorio.ccpay.network.Pair) obj;
        fragment.addAll2((List) pair.second);
        fragment.notifyDataSetChanged();
        // Pages are requested in tens, so a page of, say, 7 means no more remain and scroll
        // loading is turned off.
        if (10 != ((List) pair.second).size()) {
            fragment.disableScrollLoad();
        }
    }

    @Override
    public void onFinish() {
        fragment.setFooterLoading(false);
    }
}
