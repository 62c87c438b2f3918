package com.garnorio.ccpay.app.community;

import android.content.Context;
import android.graphics.Color;

import com.garnorio.ccpay.adapter.OnFloorReplyListener;
import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.bean.response.PageResult;
import com.garnorio.ccpay.community.subject.SubjectCommentFragment;
import com.garnorio.ccpay.network.protocols.composite.GoodsDetailLoader;
import com.garnorio.ccpay.reply.ReplyFragment;
import com.garnorio.ccpay.utils.span.ReplyTarget;
import com.garnorio.ccpay.utils.span.UserSpan;
import com.garnorio.pay.sdk.lion.R;

/**
 * 楼层详情：一条评论及其回复，底部回复栏回复楼主或被点中的回复者
 */
public class CommunitySubjectFloorDetailActivity extends BaseTitleFragmentActivity implements ReplyTarget, OnFloorReplyListener {

    String commentId;
    SubjectCommentFragment commentFragment;
    private ReplyFragment replyFragment;
    /**
     * 当前回复的对象，默认为楼主
     */
    private UserSpan replyUser;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_community_post_input;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        commentId = getIntent().getStringExtra("comment_id");
        setTitle(getIntent().getStringExtra("title"));
        onReply(null, getIntent().getStringExtra("user_id"), getIntent().getStringExtra("user_name"));
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        replyFragment = new ReplyFragment();
        // 回复栏以评论id发送回复，回复不带图片
        replyFragment.setSubjectId(commentId);
        replyFragment.setHidePhoto(true);
        replyFragment.setOnReplyCommentAction(this);
        mFragmentManager.beginTransaction().add(R.id.lion_activity_community_post_action, replyFragment).commit();
        replyFragment.setActivity(this);
    }

    @Override
    protected void loadData(Context context) {
        new GoodsDetailLoader(this, commentId, new FloorLoadCallback(this)).postRequest();
    }

    void showFloor(PageResult result) {
        commentFragment = new SubjectCommentFragment();
        commentFragment.setComments(result.header, result.items);
        // 翻页请求以 comment_id 发送，传入的是评论id
        commentFragment.setSubjectId(commentId);
        commentFragment.setCommentListener(replyFragment);
        mFragmentManager.beginTransaction().add(R.id.lion_activity_community_post_input, commentFragment).commit();
        commentFragment.setActivity(this);
    }

    @Override
    public void onReply(String replyId, String userId, String userName) {
        replyUser = new UserSpan(userName, userId, userName, Color.BLUE, 0);
    }

    @Override
    public void onReply(CommentBean comment, CommentReply reply) {
        if (commentFragment != null) {
            commentFragment.onReply(comment, reply);
        }
        replyFragment.closeFragment();
    }

    @Override
    public boolean isReplyEnabled() {
        return commentFragment != null;
    }

    @Override
    public UserSpan getReplyUserSpan() {
        return replyUser;
    }

    @Override
    public void onBackPressed() {
        if (replyFragment != null && replyFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        commentFragment = null;
        replyFragment = null;
        replyUser = null;
    }
}
