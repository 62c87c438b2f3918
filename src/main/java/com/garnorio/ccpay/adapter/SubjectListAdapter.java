/*
 * Shows community posts in a list, picking one of three row layouts from each SubjectBean's
 * viewType. createView inflates the layout for the type. bindView always runs bindInfo, then
 * bindImages for type 1 or bindVideo for type 2, and makes the whole row open the post detail. The
 * flags hidePlate, showUpdateTime and plateClickable change how bindInfo fills each row, so
 * setting one affects the rows bound after it.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.MediaItem;
import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.utils.DateUtils3;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.view.praise.CommunitySubjectPraiseView;
import com.garnorio.ccpay.widget.community.CommunitySubjectUserInfoLayout;
import com.garnorio.ccpay.widget.reply.PostContentView;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

public class SubjectListAdapter extends BaseListAdapter {

    /**
     * 是否隐藏板块
     */
    private boolean hidePlate;

    /**
     * 是否显示更新时间
     */
    private boolean showUpdateTime;

    /**
     * 是否可以点击板块
     */
    private boolean plateClickable;

    public SubjectListAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * 设置是否隐藏板块
     */
    public void setHidePlate(boolean hidePlate) {
        this.hidePlate = hidePlate;
    }

    /**
     * 是否显示更新时间还是发表时间
     */
    public void setShowUpdateTime(boolean showUpdateTime) {
        this.showUpdateTime = showUpdateTime;
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        View view = null;

        // Any type other than 1 or 2 gets the plain text layout; because getViewTypeCount returns
        // 3, Android expects each type to lie between 0 and 2.
        switch (getItemViewType(position)) {
            case 1:
                view = LayoutUtils.inflate(mContext, R.layout.lion_layout_subject_item_2);
                break;
            case 2:
                view = LayoutUtils.inflate(mContext, R.layout.lion_layout_subject_item_3);
                break;
            default:
                view = LayoutUtils.inflate(mContext, R.layout.lion_layout_subject_item_1);
                break;
        }
        return view;
    }

    @Override
    public void bindView(Context context, int position, View view) {
        // 显示类型
        int itemViewType = getItemViewType(position);

        SubjectBean bean = (SubjectBean) items.get(position);

        // 绑定基本信息
        bindInfo(context, bean, view);

        // 绑定图片信息
        if (1 == itemViewType) {
            bindImages(mContext, bean, view);
        }

        // 绑定视频信息
        if (2 == itemViewType) {
            bindVideo(context, bean, view);
        }
        // 点击进入帖子详情
        view.setOnClickListener(new SubjectShareClickListener(this, bean));
    }

    /**
     * 绑定基本信息
     */
    public void bindInfo(Context context, SubjectBean bean, View parent) {
        // 用户信息
        CommunitySubjectUserInfoLayout customer = (CommunitySubjectUserInfoLayout) parent
                .findViewById(R.id.lion_layout_subject_item_customer);
        // 标题
        TextView name = (TextView) parent.findViewById(R.id.lion_layout_subject_item_title);
        // 内容
        PostContentView content = (PostContentView) parent.findViewById(R.id.lion_layout_subject_item_content);
        // 版块
        TextView plateName = (TextView) parent.findViewById(R.id.lion_layout_subject_item_info_plate_name);

        // 赞
        CommunitySubjectPraiseView praisePost = (CommunitySubjectPraiseView) parent
                .findViewById(R.id.lion_layout_subject_item_info_like_num);

        // 回复
        TextView communityNum = (TextView) parent.findViewById(R.id.lion_layout_subject_item_info_community_num);

        // 显示用户信息
        String text = "";
        // showUpdateTime picks the timestamp on the user line: the update time when true, the
        // creation time otherwise.
        if (showUpdateTime) {
            text = mContext.getString(R.string.lion_text_community_update_time, DateUtils3.formatTime(bean.updateTime));
        } else {
            text = mContext.getString(R.string.lion_text_community_post_time, DateUtils3.formatTime(bean.createTime));
        }
        // bean.user and bean.plate must be non-null, since their fields are read directly.
        customer.setCommunitySubjectUserInfo(bean.userId, bean.user.avatar,
                bean.user.flag, bean.user.displayName, bean.user.level,
                bean.user.honor, text, "");

        // 标题
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // 判断是否 加精
        if (bean.essence) {
            // Three spaces: the icon span covers only the first, and the other two separate the
            // icon from the title text.
            SpannableString stringSpan = new SpannableString("   ");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.lion_icon_jing);
            // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic size
            // first; with the default empty bounds no icon would be drawn.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // SPAN_INCLUSIVE_EXCLUSIVE over indexes 0 to 1 marks only the first space.
            stringSpan.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(stringSpan);
        }
        ssb.append(bean.title);
        name.setText(ssb);
        // 内容
        content.setContent(Html.fromHtml(bean.content), false, 5);
        // 点击内容跳转
        content.setOnClickListener(new SubjectContentClickListener(this, bean));
        // 版块
        plateName.setText(bean.plate.name);
        // 设置是否显示
        plateName.setVisibility(hidePlate ? View.INVISIBLE : View.VISIBLE);
        // The plate listener is set only when plateClickable is true; the INVISIBLE state above
        // keeps the plate label's space when it is hidden.
        if (plateClickable) {
            // 设置点击事件
            plateName.setOnClickListener(new SubjectPlateClickListener(this, bean));
        }
        // 设置点赞信息
        praisePost.setPraiseData(bean.praised, bean.subjectId, bean.praiseCount, bean);
        // 设置回复数量
        communityNum.setText(DateUtils3.formatCount(bean.replyCount, 999));
    }

    /**
     * 当显示类型为图片类型时绑定图片信息
     */
    public void bindImages(Context context, SubjectBean bean, View parent) {
        // The image list must be non-null; its size decides how many of the container's image
        // views show.
        List<MediaItem> picList = bean.images;
        int len = picList.size();
        // 显示图片的容器
        ViewGroup imagesLayout = (ViewGroup) parent.findViewById(R.id.lion_layout_subject_item_imgs);

        // Walks the container's fixed image views, not the list. With three views and two images,
        // views 0 and 1 load images and view 2 is made invisible; images past the last view are
        // not shown.
        for (int i = 0; i < imagesLayout.getChildCount(); i++) {
            ImageView image = (ImageView) imagesLayout.getChildAt(i);
            if (i >= len) {
                // 隐藏多余的图片控件
                image.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is set both ways because a recycled row may have hidden this view for
                // an earlier post.
                image.setVisibility(View.VISIBLE);
                // 显示图片
                MediaItem imageBean = picList.get(i);
                ImageLoaderUtils.displayImage(imageBean.url, image,
                        ImageLoaderUtils.getDefaultOptions());
            }
        }
    }

    /**
     * 当时视频类型时绑定视频封面
     */
    public void bindVideo(Context context, SubjectBean bean, View parent) {
        ImageView videoView = (ImageView) parent.findViewById(R.id.lion_layout_subject_item_video);
        ImageLoaderUtils.displayImage(bean.videoCover, videoView,
                ImageLoaderUtils.getDefaultOptions());
    }

    @Override
    public int getItemViewType(int position) {
        return ((SubjectBean) items.get(position)).viewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of layouts createView can return, which is three here.
        return 3;
    }

}
