/*
 * Shows rebate activities from ActivityInfo items with title, HTML content, a status label visible
 * only when rebateStatus is 0, and a button. The button's text, colors and action come from
 * activityStatus and rebateStatus. bindButton attaches a RebateButtonClickListener carrying an
 * action type, while a tap elsewhere on the row opens the activity detail.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 返利列表适配器
 */
public class RebateAdapter extends BaseListAdapter {

    public RebateAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        convertView = LayoutUtils.inflate(mContext, R.layout.lion_item_game_rebate);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        ActivityInfo item = (ActivityInfo) items.get(position);

        TextView titleTV = (TextView) convertView
                .findViewById(R.id.lion_item_game_rebate_title);
        TextView contentTV = (TextView) convertView
                .findViewById(R.id.lion_item_game_rebate_content);
        TextView btnTV = (TextView) convertView.findViewById(R.id.lion_item_game_rebate_btn);
        TextView statusTV = (TextView) convertView.findViewById(R.id.lion_item_game_rebate_status);

        titleTV.setText(item.title);
        // The content is parsed as HTML, so its markup shows as styled text.
        contentTV.setText(Html.fromHtml(item.content));

        //显示状态
        statusTV.setVisibility(item.rebateStatus == 0 ? View.VISIBLE : View.GONE);

        // activityStatus 0 means not open, 1 means running and 2 means ended; any other value
        // leaves the button untouched.
        if (item.activityStatus == 0) {
            // 尚未开放
            btnTV.setText(R.string.lion_text_un_open);
            // Not open: gray text on the light circle, and the button still opens the detail
            // (action 0).
            btnTV.setTextColor(getContext().getResources().getColor(R.color.lion_common_text_gray));
            btnTV.setBackgroundResource(R.drawable.lion_shape_common_circle_eeeeee);
            // item绑定监听器
            bindButton(btnTV, getContext(), item, 0);
        } else if (item.activityStatus == 1) {
            // 进行中
            if (item.rebateStatus == 1 || item.rebateStatus == 2) {
                // 申请返利
                btnTV.setBackgroundResource(R.drawable.lion_common_circle_red_selector);
                // rebateStatus 1 or 2 while running gives a red button that opens the detail on
                // its rebate tab (action 1).
                btnTV.setTextColor(getContext().getResources().getColor(R.color.lion_common_white));
                btnTV.setText(R.string.lion_text_apply_rebate);

                // item绑定监听器
                bindButton(btnTV, getContext(), item, 1);
                
            } else if (item.rebateStatus == 3) {
                // 激活客服
                btnTV.setBackgroundResource(R.drawable.lion_common_circle_red_selector);
                // rebateStatus 3 gives a red button that goes to customer service (action 3).
                btnTV.setTextColor(getContext().getResources().getColor(R.color.lion_common_white));
                btnTV.setText(R.string.lion_text_customer_rebate);
                // item绑定监听器
                bindButton(btnTV, getContext(), item, 3);

            } else {
                // 查看详情
                btnTV.setTextColor(getContext().getResources().getColor(R.color.lion_common_basic_red));
                // Any other rebateStatus while running, for example 0, gets a plain detail button
                // with red text.
                btnTV.setBackgroundResource(R.drawable.lion_shape_common_circle_eeeeee);
                btnTV.setText(R.string.lion_text_check_detail);
                // item绑定监听器
                bindButton(btnTV, getContext(), item, 0);
            }
        } else if (item.activityStatus == 2) {
            // 已结束
            btnTV.setTextColor(getContext().getResources().getColor(R.color.lion_common_text_gray));
            // Ended: a gray detail button with action 0.
            btnTV.setBackgroundResource(R.drawable.lion_shape_common_circle_eeeeee);
            btnTV.setText(R.string.lion_text_find_activity_end);
            // item绑定监听器
            bindButton(btnTV, getContext(), item, 0);
        }

        // item的点击事件
        convertView.setOnClickListener(new RebateItemClickListener(this, item));
    }
    
    /**
     * 给item绑定按钮监听器
     * @param actionType 定义按钮类型不同的操作
     *              0: 查看优惠详情
     *              1: 申请返利
     *              3: 激活客服
     */
    private void bindButton (View btnTV, Context context, ActivityInfo item, int actionType) {
        // A new listener replaces the previous one on each bind; actionType picks what the click
        // does in RebateButtonClickListener.
        btnTV.setOnClickListener(new RebateButtonClickListener(this, actionType, context, item));
    }
}
