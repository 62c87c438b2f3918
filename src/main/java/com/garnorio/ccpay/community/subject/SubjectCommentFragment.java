/*
 * Shows the replies under a subject's first-floor comment in a paged list. setSubjectId and
 * setComments are expected before loadData, which binds the first floor into a header view and
 * then adds the preset replies. Further pages of 10 come from SubjectCommentReplyList through
 * CommentPageCallback, guarded by the footer loading flag. Replies posted through onReply are
 * added locally. User-span clicks from the header go through CommentListenerForwarder, and the
 * fragment passes itself to FloorAdapter; both routes end at commentListener.
 */
package com.garnorio.ccpay.community.subject;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.FloorAdapter;
import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.b.SubjectCommentReplyList;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.span.OnReplyListener;
import com.garnorio.ccpay.utils.span.OnUserSpanClickListener;
import com.garnorio.ccpay.widget.community.CommunityCommentLayout;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区主题评论布局
 */
public class SubjectCommentFragment extends FooterListFragment implements OnReplyListener, OnUserSpanClickListener {
    /**
     * 主题id
     */
    private String subjectId;
    /**
     * 用于保存传入的评论数据
     */
    private List commentList;
    /**
     * 保存解析到的楼层信息
     */
    private CommentBean entityComment;
    /**
     * 楼层父条目
     */
    private CommunityCommentLayout commentLayout;

    /**
     * Divider under the header floor, hidden while the reply list is empty.
     */
    private View firstLine;
    /**
     * 没有评论
     */
    private View noCommentView;
    /**
     * 底部的分页线
     */
    private View footerLine;
    /**
     * 评论回复点击监听
     */
    OnUserSpanClickListener commentListener;

    /**
     * Adds a 0.5dp divider footer and a 50dp blank footer before the base setup, then inflates the
     * first floor as a header and keeps its content layout, divider and no-comment view for
     * binding and updateEmptyState.
     */
    @Override
    protected void initListView(ListView listView) {
        //footer
        footerLine = new View(mContext);
        footerLine.setBackgroundResource(R.color.lion_common_line);
        footerLine.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext, 0.5f)));
        listView.addFooterView(footerLine);
        //add a blank view for save space
        View blank = new View(mContext);
        blank.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext, 50)));
        listView.addFooterView(blank);
        super.initListView(listView);
        //抽取出第一楼作为header
        View view = LayoutUtils.inflate(mContext, R.layout.lion_activity_community_subject_floor_item_1);
        commentLayout = (CommunityCommentLayout) view.findViewById(R.id.lion_layout_comment_item_content_layout);
        listView.addHeaderView(view);
        firstLine = view.findViewById(R.id.lion_activity_community_subject_floor_item_1_line);
        noCommentView = view.findViewById(R.id.lion_activity_community_subject_floor_item_no_comment);
        // Row dividers are turned off; the footer line view gives the bottom separator instead.
        listView.setDividerHeight(0);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new FloorAdapter(mContext, getDataOrEmpty(), this);
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // The forwarder swaps the user name for "-1" before it reaches commentListener, unlike
        // onUserSpanClick below, which passes it through unchanged.
        commentLayout.setEntityCommentBean(entityComment, new CommentListenerForwarder(this));
        //加载评论数据
        addAll2(commentList);
        notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The footer loading flag blocks a second request while one is in flight;
        // CommentPageCallback.onFinish clears it.
        if (!isFooterLoading()) {
            setFooterLoading(true);
            onRefreshMore();
        }
    }

    @Override
    protected void onRefreshMore() {
        super.onRefreshMore();
        // Requests page getNextPage() with 10 replies each; that size must match the full-page
        // checks in CommentPageCallback and updateEmptyState.
        new SubjectCommentReplyList(mContext, subjectId, getNextPage(), 10, new CommentPageCallback(this)).postRequest();
    }


    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The list is copied, so later changes by the caller do not reach loadData; a null commentList
     * throws NullPointerException from addAll.
     */
    public void setComments(CommentBean comment, List commentList) {
        this.entityComment = comment;
        this.commentList = new ArrayList();
        this.commentList.addAll(commentList);
    }

    @Override
    public void onReply(CommentBean entityCommunityComment, CommentReply postReply) {
        // A null reply is ignored; otherwise it goes in through addItem and the empty-state views
        // are updated for the new count.
        if (null != postReply) {
            //添加条目
            addItem(postReply);
            showContent();
            notifyDataSetChanged();
            updateEmptyState();
        }
    }

    @Override
    public void onUserSpanClick(String userId, String userName, String mentionId) {
        if (null != commentListener) {
            commentListener.onUserSpanClick(userId, userName, mentionId);
        }
    }

    public void setCommentListener(OnUserSpanClickListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Switches the header divider, footer line and no-comment view by whether the adapter has
     * data, and enables scroll loading only at exactly 10 items, e.g. a preset page of 10, or 9
     * plus a reply just posted.
     */
    private void updateEmptyState() {
        showContent();
        if (this.isEmpty()) {
            footerLine.setVisibility(View.GONE);
            firstLine.setVisibility(View.GONE);
            noCommentView.setVisibility(View.VISIBLE);
        } else {
            footerLine.setVisibility(View.VISIBLE);
            firstLine.setVisibility(View.VISIBLE);
            noCommentView.setVisibility(View.GONE);
            if (10 == getDataCount()) {
                enableScrollLoad();
            }
        }
    }

    /**
     * Empties the copied list and header layout and nulls the listener and subject fields, so
     * reuse needs setSubjectId, setComments and setCommentListener again.
     */
    @Override
    protected void releaseFooter() {
        commentListener = null;
        if (null != commentList) {
            commentList.clear();
            commentList = null;
        }
        if (null != commentLayout) {
            commentLayout.removeAllViews();
            commentLayout = null;
        }
        subjectId = null;
        entityComment = null;
    }
}
