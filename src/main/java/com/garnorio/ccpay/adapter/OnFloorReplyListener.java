package com.garnorio.ccpay.adapter;

/**
 * 楼层中的回复被点击，回复该用户
 */
public interface OnFloorReplyListener {
    void onReply(String replyId, String userId, String userName);
}
