package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CardTypeBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 游戏礼包列表适配器
 *
 */
public class GameCardListAdapter extends BaseListAdapter {

    /**
     * Shows the name of each CardTypeBean.
     */
    public GameCardListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(context, R.layout.lion_layout_game_card_list_item);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        GameCardViewHolder holder;

        // The holder is built once per view and reused through the tag.
        if (convertView.getTag() == null) {
            holder = new GameCardViewHolder(this);
            convertView.setTag(holder);
            holder.typeView = (TextView) convertView.findViewById(R.id.lion_layout_game_card_type);
        } else {
            holder = (GameCardViewHolder) convertView.getTag();
        }

        CardTypeBean cardType = (CardTypeBean) this.items.get(position);
        // Only the name is shown; the holder caches the single text view.
        holder.typeView.setText(cardType.name);
    }
}
