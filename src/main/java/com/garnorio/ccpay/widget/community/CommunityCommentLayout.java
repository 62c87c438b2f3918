package com.garnorio.ccpay.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.MediaItem;
import com.garnorio.ccpay.utils.DateUtils3;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;
import com.garnorio.ccpay.utils.span.OnUserSpanClickListener;
import com.garnorio.ccpay.view.praise.CommunitySubjectPraiseView;
import com.garnorio.ccpay.widget.reply.PostContentView;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 一条评论（楼层）：用户信息、内容、图片、点赞，列表中另显示回复数
 */
public class CommunityCommentLayout extends LinearLayout implements View.OnClickListener {

    private CommunitySubjectUserInfoLayout userInfoLayout;
    private PostContentView contentView;
    private ViewGroup imagesLayout;
    private CommunitySubjectPraiseView praiseView;
    private TextView replyView;
    private CommentBean comment;

    public CommunityCommentLayout(Context context) {
        super(context);
        init(context);
    }

    public CommunityCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        View view = LayoutUtils.inflate(context, R.layout.lion_layout_comment_item_content);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        userInfoLayout = (CommunitySubjectUserInfoLayout) view.findViewById(R.id.lion_layout_subject_item_customer);
        contentView = (PostContentView) view.findViewById(R.id.lion_layout_comment_item_content);
        imagesLayout = (ViewGroup) view.findViewById(R.id.lion_layout_comment_item_content_imgs_layout);
        praiseView = (CommunitySubjectPraiseView) view.findViewById(R.id.lion_layout_comment_item_info_praise);
        replyView = (TextView) view.findViewById(R.id.lion_layout_comment_item_info_reply);
        replyView.setOnClickListener(this);
    }

    /**
     * 楼层详情的楼主：不显示回复预览和回复入口
     */
    public void setEntityCommentBean(CommentBean comment, OnUserSpanClickListener listener) {
        this.comment = comment;
        if (comment == null) {
            return;
        }
        String time = getContext().getString(R.string.lion_text_community_comment_floor, comment.floor)
                + "  " + DateUtils3.formatTime(comment.createTime);
        userInfoLayout.setCommunitySubjectUserInfo(comment.userId, null, null, comment.userName,
                null, null, time, "");
        contentView.setContent(comment.content, true, 0);
        imagesLayout.removeAllViews();
        List<MediaItem> images = comment.images;
        for (int i = 0; images != null && i < images.size(); i++) {
            ImageView imageView = (ImageView) LayoutUtils.inflate(getContext(), R.layout.lion_layout_comment_item_img);
            ImageLoaderUtils.displayImage(images.get(i).imageUrl, imageView, ImageLoaderUtils.getDisplayOptions());
            imagesLayout.addView(imageView);
        }
        praiseView.setCommentPraiseData(comment.praiseCount, comment.praised, comment.commentId);
        replyView.setVisibility(GONE);
    }

    /**
     * 主题详情的评论列表：显示回复数，点击进入楼层详情
     */
    public void showReplies() {
        replyView.setVisibility(VISIBLE);
        replyView.setText(getContext().getString(R.string.lion_text_community_reply) + " " + comment.replyCount);
    }

    @Override
    public void onClick(View v) {
        if (comment != null) {
            CommunityNavigator.startSubjectFloorDetail(getContext(),
                    getContext().getString(R.string.lion_text_community_comment_floor, comment.floor),
                    comment.commentId, comment.userId, comment.userName, false);
        }
    }
}
