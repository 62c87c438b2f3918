/*
 * Asks the user to confirm spending points on a gift. initViews shows the gift name, its point
 * cost and the current SDK user name, with each value recolored after a fixed label. Confirming
 * runs the caller's listener through GiftExchangeSubmitListener; closing skips that listener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.pay.sdk.lion.R;

public class GiftExchangeDialog extends BaseDialog {
    private GiftBagBean gift;
    /**
     * Package-visible so GiftExchangeSubmitListener can call it; it may be null.
     */
    View.OnClickListener clickListener;

    public GiftExchangeDialog(Context context, GiftBagBean gift, View.OnClickListener listener) {
        super(context);
        this.gift = gift;
        this.clickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_gift_exchange;
    }

    @Override
    protected void initViews(View view) {
        TextView title = (TextView) view.findViewById(R.id.lion_dlg_gift_exchange_gift_name);
        TextView point = (TextView) view.findViewById(R.id.lion_dlg_gift_exchange_gift_point);
        TextView account = (TextView) view.findViewById(R.id.lion_dlg_gift_exchange_account);
        title.setText(gift.giftName);
        SpannableString string = new SpannableString("消耗积分：" + gift.costPoints);
        // The span starts at index 5, just past the five-character label, so only the value is
        // recolored; costPoints 200 gives an 8-character string and a span from 5 to 8.
        string.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.lion_color_333333)), 5,
                string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        point.setText(string);
        SpannableString tempString = new SpannableString("兑换账号：" + SDK.getInstance().getUserName());
        // Uses the same offset of 5, matching the five-character account label.
        tempString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.lion_color_333333)), 5,
                tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        account.setText(tempString);
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new GiftExchangeCloseListener(this));
        TextView exchange = (TextView) view.findViewById(R.id.lion_dlg_sure);
        exchange.setText("兑换");
        exchange.setOnClickListener(new GiftExchangeSubmitListener(this));
    }
}
