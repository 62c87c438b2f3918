/*
 * Lists sub-accounts from AccountItem items with a name, a status label and an enter button. The
 * button hands the chosen item to the ChoiceListener through a debounced click. The label shows a
 * recent-login mark first; otherwise it shows a freeze or ban mark for those states and is hidden
 * for any other state.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.listener2.ChoiceListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.LayoutUtils;

import java.util.List;

public class SubsidiaryAdapter extends BaseListAdapter {

    // 监听
    ChoiceListener listener;

    public SubsidiaryAdapter(Context context, List dataList, ChoiceListener listener) {
        super(context, dataList);
        this.listener = listener;
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        convertView = LayoutUtils.inflate(mContext, R.layout.lion_subsidiary_item);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        AccountItem item = (AccountItem) items.get(position);

        TextView name = (TextView) convertView
                .findViewById(R.id.lion_subsidiary_item_name);
        TextView status = (TextView) convertView
                .findViewById(R.id.lion_subsidiary_item_status);
        name.setText(item.name);

        // recentLogin takes priority over state, so a recently used banned account still shows the
        // recent-login mark.
        if (item.recentLogin) {
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.lion_text_subsidiary_recent_login);
            // The colors are read from the SDK application's resources, not from the row's
            // context.
            status.setTextColor(SDK.getInstance().getApplication()
                    .getResources()
                    .getColor(R.color.lion_common_basic_red));
            status.setBackgroundResource(R.drawable.lion_shape_ffecea);
        } else {
            // TextUtils.equals accepts a null state, which falls through to the hidden branch.
            if (TextUtils.equals(item.state, "ban") || TextUtils.equals(item.state, "freeze")) {
                status.setVisibility(View.VISIBLE);
                // "freeze" picks the freeze text; the only other way into this branch is "ban".
                status.setText(TextUtils.equals(item.state,
                        "freeze") ? R.string.lion_text_subsidiary_freeze:R.string.lion_text_subsidiary_ban);
                status.setTextColor(SDK.getInstance().getApplication().getResources().getColor(R.color.lion_common_white));
                status.setBackgroundResource(R.drawable.lion_shape_b0b0b0);
            } else {
                // INVISIBLE keeps the label's space in the row.
                status.setVisibility(View.INVISIBLE);
            }
        }

        View enterBtn = convertView
                .findViewById(R.id.lion_subsidiary_item_enter);

        enterBtn.setOnClickListener(new SubsidiaryEnterListener(this, item));
    }
}
