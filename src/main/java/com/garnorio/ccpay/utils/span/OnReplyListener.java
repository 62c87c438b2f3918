/*
 * Callback given both the parent comment and the tapped reply.
 */
package com.garnorio.ccpay.utils.span;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;

/**
 * 回复被点击的监听
 */
public interface OnReplyListener {
    void onReply(CommentBean commentBean, CommentReply commentReply);
}
