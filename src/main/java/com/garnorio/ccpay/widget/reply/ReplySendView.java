package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garnorio.ccpay.network.media.PostCommentTask;
import com.garnorio.ccpay.network.protocols.b.PostSubjectCommentReply;
import com.garnorio.ccpay.utils.span.ReplyTarget;
import com.garnorio.ccpay.utils.span.UserSpan;
import com.garnorio.pay.sdk.lion.R;

/**
 * 回复栏的发送按钮：有回复对象时回复楼层，否则带图片评论主题
 */
public class ReplySendView extends TextView implements View.OnClickListener, UploadResultTarget {

    private ReplyContentEditText contentEdit;
    private String subjectId;
    ReplyTarget replyTarget;
    private OnPhotoSelectListener photoAction;

    /**
     * 请求进行中，防止重复提交
     */
    boolean sending;

    public ReplySendView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public ReplySendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setReplyContentEditText(ReplyContentEditText contentEdit) {
        this.contentEdit = contentEdit;
    }

    /**
     * 主题id；楼层页传入的是评论id
     */
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setOnReplyCommentAction(ReplyTarget target) {
        this.replyTarget = target;
    }

    public void setOnReplyImgAction(OnPhotoSelectListener photoAction) {
        this.photoAction = photoAction;
    }

    @Override
    public void onClick(View v) {
        if (sending || contentEdit == null || replyTarget == null || !replyTarget.isReplyEnabled()) {
            return;
        }
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), R.string.lion_toast_please_enter_content, Toast.LENGTH_SHORT).show();
            return;
        }
        sending = true;
        UserSpan userSpan = replyTarget.getReplyUserSpan();
        if (userSpan != null) {
            // 回复楼层
            new PostSubjectCommentReply(getContext(), subjectId, content, userSpan.getUserId(),
                    new ReplySendCallback(this)).postRequest();
        } else {
            // 评论主题，先上传图片
            new PostCommentTask(subjectId, content, photoAction != null ? photoAction.getPhotoPaths() : null,
                    new UploadResultCallback(this)).start2();
        }
    }

    /**
     * 发送成功：清空输入并通知回复对象
     */
    void onSent(Object comment, Object reply) {
        sending = false;
        if (contentEdit != null) {
            contentEdit.setText("");
        }
        if (replyTarget != null) {
            replyTarget.onReply((com.garnorio.ccpay.bean.CommentBean) comment, (com.garnorio.ccpay.bean.CommentReply) reply);
        }
    }

    @Override
    public void onUploadResult(boolean success, Object result) {
        if (success) {
            Toast.makeText(getContext(), R.string.lion_toast_community_comment_success, Toast.LENGTH_SHORT).show();
            onSent(result, null);
        } else {
            onSendFailed((String) result);
        }
    }

    void onSendFailed(String msg) {
        sending = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
