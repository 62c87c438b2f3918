package com.garnorio.ccpay.adapter;

import android.widget.TextView;

/**
 * Caches the three text views of one message row so rebinding skips the lookups.
 */
class SystemMsgViewHolder {
    final SystemMsgAdapter adapter;

    SystemMsgViewHolder(SystemMsgAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView descView;
    TextView timeView;
}
