/*
 * Fills coupon rows from CouponBean items with name, deadline, game, usage ratio, an unread badge,
 * and a status that can grey the row out. Each bind first restores the row's default text colors
 * and unselected background, then applies the status, so a reused row does not keep an expired
 * style. CouponNoticeToggleListener shows or hides the usage-rule panel, and the arrow icon is set
 * from that panel's current visibility. The expanded flag is set from outside; it hides the usage
 * toggle and moves the unread badge.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CouponBean;
import com.garnorio.ccpay.utils.DateUtils2;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 游戏币优惠卷列表适配器
 */
public class CouponAdapter extends BaseListAdapter {
    
    /**
     * When true, rows bound afterwards hide the usage toggle and pin the unread badge to the
     * bottom-start corner.
     */
    private boolean expanded;

    public CouponAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    /**
     * Only stores the flag and triggers no refresh, so it takes effect on the next bind.
     */
    public void setExpanded(boolean expended) {
        this.expanded = expended;
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        // 初始化item布局
        convertView = LayoutUtils.inflate(mContext, R.layout.lion_activity_user_coupon_item);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        CouponBean item = (CouponBean) items.get(position);

        // 初始化所有的view
        TextView couponNameTV = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_name);
        TextView deadlineTV = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_time);
        TextView relatedGameTV = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_game_name);
        TextView useRulerTV = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_use_notice);
        ImageView statusIV = (ImageView) convertView.findViewById(R.id.lion_activity_user_coupon_item_status);
        TextView noticeTV = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_notice);
        TextView useNoticeTV = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_notice_use);
        View noticeContainer = convertView.findViewById(R.id.layout_game_coupon_item_use_notice_layout);
        TextView useRulerDetailTV = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_notice_tv);
        View couponInfoItem = convertView.findViewById(R.id.lion_activity_user_coupon_item_left);

        // 设置优惠券名称、游戏名、期限
        couponNameTV.setText(context.getResources().getString(R.string.lion_text_game_coupon_1, item.amount));
        deadlineTV.setText(mContext.getString(R.string.lion_text_game_coupon_2, DateUtils2.formatDateTime(item.time, true)));
        
        //设置适用游戏
        relatedGameTV.setText(item.packageTitle);
        
        // 设置优惠券适用说明
        String discountRatio = TextUtils.isEmpty(item.useLimit) ? "0.0" : item.useLimit;
        // A null or empty useLimit falls back to "0.0", so the text always gets a value; for
        // example, useLimit "" gives the format filled with 0.0.
        useRulerTV.setText(mContext.getString(R.string.lion_text_how_many_use, discountRatio));
        
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        if(item.isRead) {
            //已读,隐藏该标记
            noticeTV.setVisibility(View.INVISIBLE);
        } else {
            noticeTV.setVisibility(View.VISIBLE);
        }
        
        useNoticeTV.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
        if (expanded) {
            // The layout params are replaced only when expanded; otherwise the badge keeps the
            // params it already had.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            noticeTV.setLayoutParams(layoutParams);
        }

        // 先恢复默认样式,避免复用的行沿用过期样式
        if (couponNameTV.getTag(R.id.lion_activity_user_coupon_item_name) == null) {
            // On the first bind only, each view's own default color list is stored as a tag keyed
            // by its id, so later binds can restore it after status 2 turned the text gray.
            couponNameTV.setTag(R.id.lion_activity_user_coupon_item_name, couponNameTV.getTextColors());
            relatedGameTV.setTag(R.id.lion_activity_user_coupon_item_game_name, relatedGameTV.getTextColors());
        }
        couponNameTV.setTextColor((ColorStateList) couponNameTV.getTag(R.id.lion_activity_user_coupon_item_name));
        relatedGameTV.setTextColor((ColorStateList) relatedGameTV.getTag(R.id.lion_activity_user_coupon_item_game_name));
        // Unselected is the normal background; status 2 selects it to get the gray one.
        couponInfoItem.setSelected(false);

        // 判断当前券的状态
        switch (item.status) {
            // Status 0 clears the image; any status other than 0 or 2 leaves the status image as
            // the row last had it.
            case 0:
                // 无需展示图
                statusIV.setImageResource(0);
                break;
            case 2:
                // 显示过期样式的图
                statusIV.setImageResource(R.drawable.lion_user_coupon_be_out_data);
                // 字体变成灰色
                relatedGameTV.setTextColor(mContext.getResources().getColor(R.color.lion_common_text_gray));
                couponNameTV.setTextColor(mContext.getResources().getColor(R.color.lion_common_text_gray));
                // 背景色变灰
                couponInfoItem.setSelected(true);
                break;
            default:
                break;
        }

        // 设置游戏币优惠券使用规则内容
        useRulerDetailTV.setText(item.useRule);

        // 箭头方向跟随使用规则的展开状态
        if (noticeContainer.getVisibility() == View.VISIBLE) {
            // Panel visibility lives in the view itself, so the arrow is taken from it rather than
            // from the bean; a reused row with an open panel shows the up arrow.
            useNoticeTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lion_arrow_small_top_gray, 0);
        } else {
            useNoticeTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lion_arrow_small_bottom_gray, 0);
        }
        
        // A new toggle listener is made on each bind and holds this row's panel and arrow.
        useNoticeTV.setOnClickListener(new CouponNoticeToggleListener(this, noticeContainer, useNoticeTV));
    }
}
