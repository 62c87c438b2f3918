package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CardBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 游戏礼包列表适配器
 */
public class GameCardTypeListAdapter extends BaseListAdapter {

    /**
     * Shares the card list layout but binds CardBean names.
     */
    public GameCardTypeListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(context, R.layout.lion_layout_game_card_list_item);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        GameCardTypeViewHolder holder;

        // The holder is built once per view and reused through the tag.
        if (convertView.getTag() == null) {
            holder = new GameCardTypeViewHolder(this);
            convertView.setTag(holder);
            holder.typeView = (TextView) convertView.findViewById(R.id.lion_layout_game_card_type);
        } else {
            holder = (GameCardTypeViewHolder) convertView.getTag();
        }

        CardBean cardBean = (CardBean) this.items.get(position);
        // Only the bean's name is bound.
        holder.typeView.setText(cardBean.name);
    }
}
