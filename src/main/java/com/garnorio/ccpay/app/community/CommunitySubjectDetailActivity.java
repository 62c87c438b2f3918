package com.garnorio.ccpay.app.community;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.bean.response.DetailResult;
import com.garnorio.ccpay.community.subject.SubjectDetailFragment;
import com.garnorio.ccpay.network.protocols.composite.OrderPayLoader;
import com.garnorio.ccpay.reply.ReplyFragment;
import com.garnorio.ccpay.utils.span.ReplyTarget;
import com.garnorio.ccpay.utils.span.UserSpan;
import com.garnorio.pay.sdk.lion.R;

/**
 * 主题详情：主题头部、评论列表和底部的评论栏
 */
public class CommunitySubjectDetailActivity extends BaseTitleFragmentActivity implements ReplyTarget {

    String subjectId;
    SubjectDetailFragment detailFragment;
    private ReplyFragment replyFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_community_post_input;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        subjectId = getIntent().getStringExtra("subject_id");
        setTitle(R.string.lion_text_community_subject_detail);
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        replyFragment = new ReplyFragment();
        replyFragment.setSubjectId(subjectId);
        replyFragment.setOnReplyCommentAction(this);
        mFragmentManager.beginTransaction().add(R.id.lion_activity_community_post_action, replyFragment).commit();
        replyFragment.setActivity(this);
    }

    @Override
    protected void loadData(Context context) {
        new OrderPayLoader(this, subjectId, new SubjectDetailLoadCallback(this)).postRequest();
    }

    /**
     * 主题与第一页评论已取到
     */
    void showDetail(DetailResult result) {
        detailFragment = new SubjectDetailFragment();
        detailFragment.setData(result.entries, subjectId);
        detailFragment.setDataListener(replyFragment);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.lion_activity_community_post_input, detailFragment);
        transaction.commit();
        detailFragment.setActivity(this);
        mFragmentManager.executePendingTransactions();
        detailFragment.setHeader(result.detail);
    }

    @Override
    public void onReply(CommentBean comment, CommentReply reply) {
        if (detailFragment != null) {
            detailFragment.onReply(comment, reply);
        }
        replyFragment.clearPhotos();
        replyFragment.closeFragment();
    }

    @Override
    public boolean isReplyEnabled() {
        return detailFragment != null;
    }

    @Override
    public UserSpan getReplyUserSpan() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if ((replyFragment != null && replyFragment.onBackPressed())
                || (detailFragment != null && detailFragment.onBackPressed())) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        detailFragment = null;
        replyFragment = null;
    }
}
