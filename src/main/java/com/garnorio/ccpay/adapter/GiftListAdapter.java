package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.GiftInfoItemLayout;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 游戏礼包列表适配器
 *
 */
public class GiftListAdapter extends BaseListAdapter {

    /**
     * Shows each GiftBagBean through a GiftInfoItemLayout.
     */
    public GiftListAdapter(Context activity, List items) {
        super(activity, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        // Inflates a new view on every call; it does not reuse convertView.
        return LayoutUtils.inflate(mContext, R.layout.lion_layout_gift_item);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        GiftBagBean giftBean = (GiftBagBean) items.get(position);
        // The inflated layout must contain this id with a GiftInfoItemLayout.
        GiftInfoItemLayout giftItemLayout = (GiftInfoItemLayout) convertView.findViewById(R.id.lion_layout_gift_item);
        giftItemLayout.setEntityGiftBean(giftBean);
    }
}
