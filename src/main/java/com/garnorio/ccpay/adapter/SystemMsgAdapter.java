/*
 * Shows system messages from SystemMsgBean items with title, summary and publish time, and opens a
 * message when its row is tapped. Child views are looked up once per row view and kept in a
 * SystemMsgViewHolder stored as the view's tag.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 系统消息适配器
 */
public class SystemMsgAdapter extends BaseListAdapter {

    public SystemMsgAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        // Inflates with the context passed in, not with mContext.
        convertView = LayoutUtils.inflate(context, R.layout.lion_fragment_system_msg_item);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        SystemMsgBean msgBean = (SystemMsgBean) items.get(position);

        SystemMsgViewHolder systemMsgViewHolder;

        // A null tag marks a row view that is not yet set up, so the holder is created, tagged and
        // filled. Later binds of the same view reuse it without calling findViewById.
        if (convertView.getTag() == null) {
            systemMsgViewHolder = new SystemMsgViewHolder(this);
            convertView.setTag(systemMsgViewHolder);
            systemMsgViewHolder.titleView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_title);
            systemMsgViewHolder.descView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_desc);
            systemMsgViewHolder.timeView = (TextView) convertView.findViewById(R.id.lion_fragment_system_msg_item_time);
        } else {
            systemMsgViewHolder = (SystemMsgViewHolder) convertView.getTag();
        }

        systemMsgViewHolder.titleView.setText(msgBean.title);
        systemMsgViewHolder.descView.setText(msgBean.summary);
        // publishTime is shown as given, without date formatting.
        systemMsgViewHolder.timeView.setText(msgBean.publishTime);

        convertView.setOnClickListener(new SystemMsgClickListener(this, msgBean));
    }
}
