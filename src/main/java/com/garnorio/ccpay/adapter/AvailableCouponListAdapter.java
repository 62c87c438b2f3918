package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.UserCoupon;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * Coupon picker list; the row whose id equals selectedId is marked selected.
 */
public class AvailableCouponListAdapter extends BaseListAdapter {

    /**
     * Starts empty; setSelectedId should not be given null, because bindView calls equals on it.
     */
    private String selectedId = "";

    public AvailableCouponListAdapter(Context activity, List items) {
        super(activity, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(mContext, R.layout.lion_activity_available_coupon_item);
    }

    /**
     * Takes effect on the next bind, so the list must be refreshed to show it.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        UserCoupon coupon = (UserCoupon) items.get(position);
        CouponViewHolder holder;

        // Child views are looked up once per view and cached in the tag.
        if (convertView.getTag() == null) {
            holder = new CouponViewHolder(this);
            convertView.setTag(holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_time);
            holder.gameNameView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_game_name);
            holder.useNoticeView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_use_notice);
            holder.iconView = (ImageView) convertView.findViewById(R.id.lion_activity_user_coupon_item_iv);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.lion_activity_user_coupon_item_content);
            holder.separableView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_separable);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        holder.nameView.setText(mContext.getString(R.string.lion_text_game_coupon_1, String.valueOf(coupon.amount)));
        holder.timeView.setText(mContext.getString(R.string.lion_text_game_coupon_2, coupon.expireTime));
        holder.gameNameView.setText(coupon.packageTitle);
        String rebate = "";
        // An empty discount is shown as "0.0".
        if (!TextUtils.isEmpty(coupon.discount)) {
            rebate = coupon.discount;
        } else {
            rebate = "0.0";
        }
        holder.useNoticeView.setText(mContext.getString(R.string.lion_text_game_coupon_3, rebate));
        // Sets the selection state on every bind so a recycled row does not keep an old selection.
        holder.iconView.setSelected(selectedId.equals(coupon.couponCode));
        // The separable marker is set both ways on every bind, also for recycled rows.
        holder.separableView.setVisibility(coupon.separable ? View.VISIBLE : View.GONE);
        // A missing expiry, including the literal text "null", gets the yellow background; a real
        // date gets red.
        if (TextUtils.isEmpty(coupon.expireTime) || coupon.expireTime.equals("null")) {
            holder.contentLayout.setBackgroundResource(R.color.lion_common_yellow);
        } else {
            holder.contentLayout.setBackgroundResource(R.color.lion_common_basic_red);
        }
    }
}
