/*
 * Starts a reply to a comment in FloorAdapter through its replyListener, passing the reply id,
 * user id and user name of the clicked item.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.CommentReply;

class SubjectPraiseClickListener implements View.OnClickListener {

    final FloorAdapter adapter;
    final CommentReply item;

    SubjectPraiseClickListener(FloorAdapter adapter, CommentReply item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * <p>功能描述：点击评论都会触发此形成</p>
     *
     * @param v 被单击的组件
     */
    @Override
    public void onClick(View v) {
        // Any non-null tag counts, whatever its value; once the tag is cleared, the next click on
        // the view starts the reply.
        if (v.getTag() != null) {
            // 已被标记时只清除标记，不触发回复
            v.setTag(null);
        } else {
            // 评论
            if (adapter.replyListener != null) {
                adapter.replyListener.onReply(item.replyId, item.userId, item.userName);
            }
        }
    }
}
