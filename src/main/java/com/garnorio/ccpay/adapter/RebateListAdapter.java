package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.widget2.SizedColorSpan;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * Lists ActivityInfo rebate entries with a coloured status prefix and a validity date.
 */
public class RebateListAdapter extends BaseListAdapter {

    public RebateListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        // Inflates a new view on every call; it does not reuse convertView.
        View view = LayoutUtils.inflate(mContext, R.layout.lion_item_dlg_rebate);
        return view;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        ActivityInfo coupon = (ActivityInfo) items.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.lion_item_dlg_rebate_title);
        TextView content = (TextView) convertView.findViewById(R.id.lion_item_dlg_rebate_content);
        TextView useTime = (TextView) convertView.findViewById(R.id.lion_item_dlg_rebate_time);

        // Status 0, 1 and 2 get a 12-size coloured bracket tag; any other status gets no prefix.
        CharSequence titleStr = "";
        if (coupon.status == 0) {
            titleStr = SizedColorSpan.createSpan(mContext, String.format(mContext.getResources().getString(R.string.lion_text_big_brackets), mContext.getResources().getString(R.string.lion_text_openning_soon)), 12, mContext.getResources().getColor(R.color.lion_color_F8A537));
        } else if (coupon.status == 1) {
            titleStr = SizedColorSpan.createSpan(mContext, String.format(mContext.getResources().getString(R.string.lion_text_big_brackets), mContext.getResources().getString(R.string.lion_text_inprogress)), 12, mContext.getResources().getColor(R.color.lion_common_basic_red));
        } else if (coupon.status == 2) {
            titleStr = SizedColorSpan.createSpan(mContext, String.format(mContext.getResources().getString(R.string.lion_text_big_brackets), mContext.getResources().getString(R.string.lion_text_finished)), 12, mContext.getResources().getColor(R.color.lion_color_999999));
        }
        // setText first clears any text from a recycled view; append then adds the title after the
        // tag.
        title.setText(titleStr);
        title.append(coupon.title);

        // The content is HTML, so markup in it is rendered rather than shown.
        content.setText(Html.fromHtml(coupon.content));

        // A permanent rebate shows a fixed label instead of formatting endTime.
        boolean isForever = coupon.isForever();
        if (isForever) {
            useTime.setText(String.format(mContext.getResources().getString(R.string.lion_text_validity_time), mContext.getResources().getString(R.string.lion_text_rebate_forever)));
        } else {
            useTime.setText(String.format(mContext.getResources().getString(R.string.lion_text_validity_time), DateUtils.formatDate(coupon.endTime)));
        }
        // A new listener per bind, tied to this row's entry.
        convertView.setOnClickListener(new RebateClickListener(this, coupon));
    }

}
