/*
 * Shows wallet coin change-log entries as list rows. Each row gets a freshly inflated layout and
 * is filled from the ChangeLogBean at its position with the type name, amount and formatted time.
 * Tapping a row opens that entry's detail screen through ChangeLogClickListener.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ChangeLogBean;
import com.garnorio.ccpay.utils.DateUtils2;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 用户钱包 游戏币变更日志列表适配器
 */
public class ChangeLogAdapter extends BaseListAdapter {
    
    public ChangeLogAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        // Inflates a new row layout on every call; the passed convertView is not reused here.
        convertView = LayoutUtils.inflate(mContext, R.layout.lion_layout_change_log);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        ChangeLogBean changeLogBean = (ChangeLogBean) items.get(position);

        TextView typeView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_type);
        TextView numView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_num);
        TextView timeView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_time);

        typeView.setText(changeLogBean.typeName);
        // The amount is turned into a string first and then inserted into the wallet balance
        // format resource.
        numView.setText(mContext.getString(R.string.lion_text_user_wallet_balance_money, String.valueOf(changeLogBean.amount)));
        convertView.setOnClickListener(new ChangeLogClickListener(this, context, changeLogBean));

        timeView.setText(DateUtils2.formatDate(changeLogBean.time));
    }
}
