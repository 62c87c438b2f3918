package com.garnorio.ccpay.utils.span;

/**
 * 回复对象
 */
public interface ReplyTarget extends OnReplyListener {
    /** 是否允许回复 */
    boolean isReplyEnabled();
    /** 返回回复的用户span */
    UserSpan getReplyUserSpan();
}
