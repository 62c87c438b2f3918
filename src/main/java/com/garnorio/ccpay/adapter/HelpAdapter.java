package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 帮助列表：问题标题，点击展开答案
 */
public class HelpAdapter extends BaseListAdapter {

    /**
     * 展开的位置，-1 为都收起
     */
    int expandedPosition = -1;

    public HelpAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(context, R.layout.lion_layout_help_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        SystemMsgBean item = (SystemMsgBean) items.get(position);
        TextView title = (TextView) view.findViewById(R.id.lion_layout_title_help);
        TextView content = (TextView) view.findViewById(R.id.lion_layout_content_help);
        title.setText(item.title);
        content.setText(item.content);
        boolean expanded = position == expandedPosition;
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.lion_layout_arrow_help).setSelected(expanded);
        view.setOnClickListener(new HelpItemClickListener(this, position));
    }
}
