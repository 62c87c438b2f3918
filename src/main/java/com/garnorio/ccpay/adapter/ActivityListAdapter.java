package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.bean.ActivityBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.ActivityItemLayout;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * List adapter for ActivityBean items, each shown as an ActivityItemLayout.
 */
public class ActivityListAdapter extends BaseListAdapter {

    public ActivityListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        // Inflates a new view on every call; it does not reuse convertView.
        View view = LayoutUtils.inflate(mContext, R.layout.lion_item_activity);
        return view;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        ActivityBean activityBean = (ActivityBean) items.get(position);
        // The inflated layout must contain this id, or the cast and calls below fail.
        ActivityItemLayout activityItemLayout = (ActivityItemLayout) convertView.findViewById(R.id.layout_find_activity_item);
        //活动点击逻辑
        activityItemLayout.setOnActivityItemClickListener(new LinkClickListener(this, activityBean));
        activityItemLayout.setEntityData(activityBean);
    }

}
