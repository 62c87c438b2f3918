/*
 * Shows a gift booking notice whose time line is built from the layout's own text plus the booking
 * time passed in; the close text dismisses it.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

public class GiftBookingDialog extends BaseDialog {
    private TextView closeView;
    private TextView bookingTimeView;
    private String bookingTime;

    public GiftBookingDialog(Context context, String bookingTime) {
        super(context);
        this.bookingTime = bookingTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_gift_booking;
    }

    @Override
    protected void initViews(View view) {
        closeView = (TextView) view.findViewById(R.id.lion_dlg_close);
        bookingTimeView = (TextView) view.findViewById(R.id.lion_dlg_gift_booking_time);
        closeView.setText(getContext().getResources().getString(R.string.lion_lg_close));
        // The layout's text serves as the format pattern, so a pattern such as "at %s" with
        // bookingTime "10:00" shows "at 10:00".
        bookingTimeView.setText(String.format(bookingTimeView.getText().toString(), bookingTime));
        closeView.setOnClickListener(new GiftBookingCloseListener(this));
    }
}
