/*
 * Renders a subject's detail header: author info, the title with an optional essence badge, body,
 * plate name, praise state, and either a video or a column of images. setSubject must precede
 * loadData, which calls bindSubjectData once initViews has found the views. A child VideoFragment
 * hosts the video, and the header forwards back presses, full-screen queries and full-screen
 * toggles to it. setFullScreenLayout saves the header padding and the video margins and height on
 * entry, then restores them on exit.
 */
package com.garnorio.ccpay.community.subject;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.MediaItem;
import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.fragment.base.TabFragment;
import com.garnorio.ccpay.utils.DateUtils3;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.view.praise.CommunitySubjectPraiseView;
import com.garnorio.ccpay.widget.community.CommunitySubjectUserInfoLayout;
import com.garnorio.ccpay.widget.reply.PostContentView;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 社区主题详情头部
 */
public class SubjectDetailHeader extends TabFragment {


    /**
     * 评论主题
     */
    private SubjectBean subject;
    /**
     * 暂无评论
     */
    private TextView noCommentView;
    /**
     * 视频
     */
    private VideoFragment videoFragment;
    /**
     * 用户信息布局
     */
    private CommunitySubjectUserInfoLayout userInfoLayout;
    /**
     * 主题标题
     */
    private TextView titleView;

    /**
     * 主题内容
     */
    private PostContentView contentView;
    /**
     * 板块名字
     */
    private TextView plateNameView;
    /**
     * 点赞
     */
    private CommunitySubjectPraiseView praiseView;
    /**
     * 图片布局
     */
    private ViewGroup imagesLayout;
    /**
     * 视频布局
     */
    private ViewGroup videoContainer;
    /**
     * Header根布局
     */
    private ViewGroup headerLayout;


    /**
     * 全屏前保存的布局参数
     */
    private int savedPaddingLeft, savedPaddingTop, savedPaddingRight, savedPaddingBottom, savedTopMargin, savedBottomMargin, savedHeight;

    /**
     * Holds a no-comment visibility request made before initViews found the label; initViews
     * applies it.
     */
    private boolean noCommentPending;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_community_subject_detail_header;
    }

    /**
     * Adds VideoFragment into the video container; its setVideoPath and setVideoTitle only take
     * effect once that fragment has its own video view, since it ignores calls while videoView is
     * null.
     */
    @Override
    public void addFragments() {
        videoFragment = new VideoFragment();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.lion_activity_community_subject_detail_video, videoFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        headerLayout = (ViewGroup) view.findViewById(R.id.lion_activity_community_subject_detail_header);
        userInfoLayout = (CommunitySubjectUserInfoLayout) view.findViewById(R.id.lion_layout_subject_item_customer);
        titleView = (TextView) view.findViewById(R.id.lion_layout_subject_item_title);
        contentView = (PostContentView) view.findViewById(R.id.lion_layout_subject_item_content);
        plateNameView = (TextView) view.findViewById(R.id.lion_activity_community_subject_detail_header_plate_name);
        praiseView = (CommunitySubjectPraiseView) view.findViewById(R.id.lion_activity_community_subject_detail_header_praise);
        imagesLayout = (ViewGroup) view.findViewById(R.id.lion_layout_comment_content_imgs_layout);
        videoContainer = (ViewGroup) view.findViewById(R.id.lion_activity_community_subject_detail_video);
        // Hidden by default; bindSubjectData shows it only for a video subject whose first media
        // item has a non-empty video URL.
        videoContainer.setVisibility(View.GONE);
        //暂无评论
        noCommentView = (TextView) view.findViewById(R.id.lion_activity_community_subject_detail_header_nocomment);
        setNoCommentVisible(noCommentPending);
    }


    public void setSubject(SubjectBean subjectBean) {
        this.subject = subjectBean;
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // 绑定数据
        bindSubjectData();
    }


    @Override
    public boolean handleBackPressed() {
        // The press is consumed when the video view reports it handled it; otherwise the base
        // handling runs.
        if (null != videoFragment && videoFragment.handleBackPressed()) {
            return true;
        }
        return super.handleBackPressed();
    }

    //绑定主题的数据
    public void bindSubjectData() {
        //设置用户信息
        userInfoLayout.setCommunitySubjectUserInfo(subject.user.userId, subject.user.userType, subject.user.userIcon, subject.user.displayName, subject.user.userLevel, subject.user.vip, String.format("发表时间：%s", DateUtils3.formatTime(subject.createTime)), subject.userTag);
        //设置标题
        SpannableStringBuilder sb = new SpannableStringBuilder();
        //如果是精华，添加一个精华标签
        if (subject.essence) {
            // Three spaces act as placeholder text; the image span covers only the first, leaving
            // two spaces between the badge and the title.
            SpannableString ss = new SpannableString("   ");
            Drawable drawable = getResources().getDrawable(R.drawable.lion_icon_jing);
            // A Drawable's bounds start empty, so the intrinsic size is set for the span to draw
            // the icon at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The span covers character 0 only, so the badge replaces a single space.
            ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(ss);
        }
        sb.append(subject.title);
        titleView.setText(sb);
        //设置内容
        contentView.setContent(subject.content, true, 0);
        //设置板块名字
        plateNameView.setText(subject.plate.plateName);
        //设置点赞,点赞数，点赞状态，主题ID
        List<MediaItem> mediaItems = subject.images;
        // Passes the whole subject along with the count, state and id for the praise view.
        praiseView.setPraiseData(subject.praiseCount, subject.praised, subject.subjectId, subject);
        //如果是视频，加载视频文件
        if (2 == subject.subjectType) {
            //加载视频
            if (!mediaItems.isEmpty()) {
                // Only the first media item is used for a video subject; a null item or an empty
                // videoUrl leaves the container hidden.
                MediaItem mediaItem = mediaItems.get(0);
                if (null != mediaItem) {
                    if (!TextUtils.isEmpty(mediaItem.videoUrl)) {
                        //显示视频的布局
                        videoContainer.setVisibility(View.VISIBLE);
                        //设置视频的路径
                        videoFragment.setVideoPath(mediaItem.videoUrl);
                        videoFragment.setVideoTitle(subject.title);
                    }
                }
            }
        } else {
            // Cleared first so a repeated bind does not stack images from an earlier call;
            // subject.images must be non-null here and in the video branch, since isEmpty is
            // called on it.
            imagesLayout.removeAllViews();
            //加载图片
            boolean noAttchment = mediaItems.isEmpty();
            imagesLayout.setVisibility(noAttchment ? View.GONE : View.VISIBLE);
            if (!noAttchment) {
                // Each media item becomes one inflated ImageView loaded from its imageUrl, in list
                // order; e.g. three items give three children.
                int mediaSum = mediaItems.size();
                for (int i = 0; i < mediaSum; i++) {
                    MediaItem mediaItem = mediaItems.get(i);
                    ImageView imageView = (ImageView) LayoutUtils.inflate(mContext, R.layout.lion_layout_comment_item_img);
                    ImageLoaderUtils.displayImage(mediaItem.imageUrl, imageView, ImageLoaderUtils.getDisplayOptions());
                    //添加图片
                    imagesLayout.addView(imageView);
                }
            }
        }
    }

    /**
     * Selection requests are ignored by this header.
     */
    @Override
    protected void setSelection(int selection, boolean smooth) {
    }

    /**
     * False before addFragments creates the video fragment and after releaseTabs nulls it.
     */
    public boolean isFullScreen() {
        return null != videoFragment && videoFragment.isFullScreen();
    }

    public boolean isVideoLocked() {
        return null != videoFragment && videoFragment.isVideoLocked();
    }

    /**
     * 设置Header子View的可见性
     *
     * @param visibility
     */
    public void setHeaderChildrenVisibility(int visibility) {
        // Does nothing before initViews; the video container is skipped, so the video stays as it
        // is while the rest of the header is hidden or shown.
        if (null != headerLayout) {
            int childCount = headerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = headerLayout.getChildAt(i);
                //当不是视频窗体的时候才修改
                if (view.getId() != videoContainer.getId()) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        if (null != videoFragment) {
            videoFragment.setFullScreen(isFullScreen);
        }
    }

    /**
     * Entry records the current height, padding and margins and stretches the video to the
     * display's pixel height. Exit puts them back; an exit with no earlier entry restores the
     * default 0 for each saved field, e.g. height 0.
     */
    public void setFullScreenLayout(boolean isFullScreen) {
        if (null != headerLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();
            // These stay zero on entry, so full screen removes all header padding.
            int paddingLeft = 0, paddingTop = 0, paddingRight = 0, paddingBottom = 0;
            if (isFullScreen) {
                //保存视频布局原本的高度
                this.savedHeight = videoContainer.getHeight();
                //保存Header原本的Padding值
                this.savedPaddingLeft = headerLayout.getPaddingLeft();
                this.savedPaddingTop = headerLayout.getPaddingTop();
                this.savedPaddingRight = headerLayout.getPaddingRight();
                this.savedPaddingBottom = headerLayout.getPaddingBottom();
                this.savedTopMargin = layoutParams.topMargin;
                this.savedBottomMargin = layoutParams.bottomMargin;
                // Margins are only saved on entry, not changed; the height alone is altered.
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            } else {
                //取出原本的值
                layoutParams.height = savedHeight;
                layoutParams.topMargin = savedTopMargin;
                layoutParams.bottomMargin = savedBottomMargin;
                paddingLeft = savedPaddingLeft;
                paddingTop = savedPaddingTop;
                paddingRight = savedPaddingRight;
                paddingBottom = savedPaddingBottom;
            }
            // Applied on both paths: zeros on entry, the saved padding on exit.
            headerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * After initViews this toggles the label directly; before it, the request is kept in
     * noCommentPending.
     */
    protected void setNoCommentVisible(boolean show) {
        if (null != noCommentView) {
            noCommentView.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            noCommentPending = show;
        }
    }

    /**
     * Nulls the view and subject references and empties the user-info, images and video
     * containers; afterwards isFullScreen and isVideoLocked return false and setFullScreen does
     * nothing, since videoFragment is null.
     */
    @Override
    protected void releaseTabs() {
        subject = null;
        noCommentView = null;
        if (null != userInfoLayout) {
            userInfoLayout.removeAllViews();
            userInfoLayout = null;
        }
        titleView = null;
        contentView = null;
        plateNameView = null;
        praiseView = null;
        if (null != imagesLayout) {
            imagesLayout.removeAllViews();
            imagesLayout = null;
        }
        if (null != videoFragment) {
            videoFragment = null;
        }
        if (null != videoContainer) {
            videoContainer.removeAllViews();
            videoContainer = null;
        }
    }
}
