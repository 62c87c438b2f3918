package com.garnorio.ccpay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.community.subject.SubjectDetailFragment;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.community.CommunityCommentLayout;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 主题详情的评论列表；第一条上方是排序切换（最早 / 最新）
 */
public class CommunityCommentAdapter extends BaseListAdapter implements View.OnClickListener {

    /**
     * 倒序（最新在前）的排序值
     */
    static final String ORDER_DESC = "floor_desc";

    private final SubjectDetailFragment fragment;
    private String order = "";

    public CommunityCommentAdapter(Activity activity, List list, SubjectDetailFragment fragment) {
        super(activity, list);
        this.fragment = fragment;
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(context, R.layout.lion_layout_comment_item_info);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        CommentBean item = (CommentBean) items.get(position);
        TextView orderView = (TextView) view.findViewById(R.id.lion_activity_community_subject_detail_header_order);
        orderView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        orderView.setText(context.getString(R.string.lion_text_community_all_comment) + " · " + context.getString(
                ORDER_DESC.equals(order) ? R.string.lion_text_community_comment_sort_by_time : R.string.lion_text_community_comment_sort_by_num));
        orderView.setOnClickListener(this);
        CommunityCommentLayout layout = (CommunityCommentLayout) view.findViewById(R.id.lion_layout_comment_item_content_layout);
        layout.setEntityCommentBean(item, fragment);
        layout.showReplies();
    }

    /**
     * 切换排序，由页面重新加载评论
     */
    @Override
    public void onClick(View v) {
        order = ORDER_DESC.equals(order) ? "" : ORDER_DESC;
        fragment.onSortChanged(order);
    }
}
