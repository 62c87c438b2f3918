package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.WelfareRewardBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 福利卡每日奖励的格子: 名称, 面值, 选中状态
 */
public class WelfareRewardAdapter extends BaseListAdapter {

    private OnWelfareItemClickListener itemClickListener;

    public WelfareRewardAdapter(Context context, List items) {
        super(context, items);
    }

    public void setItemClickListener(OnWelfareItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(mContext, R.layout.lion_layout_welfare_daily_reward_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        WelfareRewardBean bean = (WelfareRewardBean) items.get(position);
        ((TextView) view.findViewById(R.id.lion_layout_welfare_daily_reward_item_name)).setText(bean.name);
        ((TextView) view.findViewById(R.id.lion_layout_welfare_daily_reward_item_value)).setText(bean.value);
        view.findViewById(R.id.lion_layout_welfare_daily_reward_item_bg).setBackgroundResource(bean.selected
                ? R.drawable.lion_welfare_card_reward_item_select_bg : R.drawable.lion_welfare_card_reward_item_bg);
        view.setEnabled(bean.isAvailable());
        view.setOnClickListener(new WelfareRewardClickListener(this, position));
    }

    final void onItemClick(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
