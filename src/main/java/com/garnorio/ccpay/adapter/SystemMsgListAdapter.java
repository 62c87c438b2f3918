package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * System message list using a view holder stored in the view tag.
 */
public class SystemMsgListAdapter extends BaseListAdapter {

    /**
     * One formatter per adapter; SimpleDateFormat is not thread-safe, so it is only used from bind
     * calls.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public SystemMsgListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(context, R.layout.lion_fragment_system_msg_item);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        SystemMsgBean msg = (SystemMsgBean) items.get(position);
        SystemMsgViewHolder holder;

        // The first bind of a view looks up its children once and caches them in the tag.
        if (convertView.getTag() == null) {
            holder = new SystemMsgViewHolder(this);
            convertView.setTag(holder);

            holder.titleView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_title);
            holder.titleView.setSingleLine(false);
            holder.descView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_desc);
            holder.descView.setMaxLines(10);
            holder.timeView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_time);
        } else {
            holder = (SystemMsgViewHolder) convertView.getTag();
        }

        String desc = msg.title;
        // Titles over 20 characters keep 19 and add "...", e.g. 25 characters become 22.
        if (desc.length() > 20) {
            desc = desc.substring(0, 19) + "...";
        }
        holder.titleView.setText("关于\"" + desc + "\"的回复");
        holder.descView.setText(msg.content);
        // msg.time is treated as epoch milliseconds.
        holder.timeView.setText(dateFormat.format(Long.valueOf(msg.time)));
    }

}
