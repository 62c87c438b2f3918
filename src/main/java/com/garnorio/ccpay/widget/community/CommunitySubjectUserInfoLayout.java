package com.garnorio.ccpay.widget.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;

/**
 * 帖子的用户信息：头像、昵称与等级、时间和标签
 */
public class CommunitySubjectUserInfoLayout extends LinearLayout {

    private ImageView iconView;
    private TextView nameView;
    private TextView timeView;

    public CommunitySubjectUserInfoLayout(Context context) {
        super(context);
        init(context);
    }

    public CommunitySubjectUserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = DisplayUtils.dip2px(context, 36);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        textLayout.setPadding(DisplayUtils.dip2px(context, 8), 0, 0, 0);
        nameView = new TextView(context);
        nameView.setTextColor(0xff333333);
        timeView = new TextView(context);
        timeView.setTextColor(0xff999999);
        textLayout.addView(nameView);
        textLayout.addView(timeView);
        addView(textLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 列表与详情传入的第二、三个参数顺序不同（头像与标识），取其中的地址作为头像
     *
     * @param userId      用户id
     * @param first       头像地址或用户类型
     * @param second      用户标识或头像地址
     * @param displayName 昵称
     * @param level       等级
     * @param honor       称号或会员标识
     * @param timeText    时间文字
     * @param tag         用户标签
     */
    public void setCommunitySubjectUserInfo(String userId, String first, String second, String displayName,
                                            String level, String honor, String timeText, String tag) {
        String icon = isUrl(first) ? first : (isUrl(second) ? second : null);
        // A null address clears the view and cancels a load still running for a reused row
        ImageLoaderUtils.displayImage(icon, iconView, ImageLoaderUtils.getDefaultOptions());
        StringBuilder name = new StringBuilder(displayName == null ? "" : displayName);
        if (!TextUtils.isEmpty(level)) {
            name.append("  Lv").append(level);
        }
        if (!TextUtils.isEmpty(tag)) {
            name.append("  ").append(tag);
        }
        nameView.setText(name);
        timeView.setText(timeText);
        setTag(userId);
    }

    private static boolean isUrl(String value) {
        return value != null && value.contains("/");
    }
}
