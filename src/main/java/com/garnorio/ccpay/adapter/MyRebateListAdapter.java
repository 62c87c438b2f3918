package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * Lists the user's rebate applications with a status badge and a reject reason.
 */
public class MyRebateListAdapter extends BaseListAdapter {

    public MyRebateListAdapter(Context activity, List items) {
        super(activity, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        // Inflates a new view on every call; it does not reuse convertView.
        return LayoutUtils.inflate(mContext, R.layout.lion_item_my_rebate);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        RebateBean rebateItem = (RebateBean) items.get(position);
        ImageView iconImg = (ImageView) convertView.findViewById(R.id.item_my_rebate_icon);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_my_rebate_name);
        TextView infoView = (TextView) convertView.findViewById(R.id.item_my_rebate_info);
        TextView statusView = (TextView) convertView.findViewById(R.id.item_my_rebate_status);
        TextView applyTimeView = (TextView) convertView.findViewById(R.id.item_my_rebate_apply_time);
        TextView tipInfoView = (TextView) convertView.findViewById(R.id.item_my_rebate_tip);

        // The icon is loaded from iconUrl with the shared display options.
        ImageLoaderUtils.displayImage(rebateItem.iconUrl, iconImg, ImageLoaderUtils.getDisplayOptions());
        nameView.setText(rebateItem.title);
        infoView.setText(getContext().getResources().getString(R.string.lion_text_game_bt_my_rebate_info, rebateItem.roleName, rebateItem.serverName));
        applyTimeView.setText(getContext().getResources().getString(R.string.lion_text_game_bt_my_rebate_apply_time, DateUtils.formatTime(rebateItem.applyTime)));
        // Hidden by default; only a rejected status shows the reject reason.
        tipInfoView.setVisibility(View.GONE);
        // Status strings are compared exactly; an unknown status leaves the status view unchanged.
        if ("audited".equals(rebateItem.status)) {//已发布
            statusView.setTextColor(Color.parseColor("#2EE09F"));
            statusView.setText(R.string.lion_text_status_published);
            statusView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lion_ic_status_published, 0, 0);
        } else if ("waitAudit".equals(rebateItem.status)) {//待审核
            statusView.setTextColor(Color.parseColor("#F7BC43"));
            statusView.setText(R.string.lion_text_status_draft);
            statusView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lion_ic_status_draft, 0, 0);
        } else if ("rejected".equals(rebateItem.status)) {//被驳回
            statusView.setTextColor(Color.parseColor("#A1AFB8"));
            statusView.setText(R.string.lion_text_status_rejected);
            statusView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lion_ic_status_rejected, 0, 0);
            // The tip is shown only here, filled with the rejection reason.
            tipInfoView.setText(rebateItem.rejectReason);
            tipInfoView.setVisibility(View.VISIBLE);
        }
        // A new listener per bind, so the click opens this row's rebate.
        convertView.setOnClickListener(new MyRebateClickListener(this, rebateItem));
    }

}
