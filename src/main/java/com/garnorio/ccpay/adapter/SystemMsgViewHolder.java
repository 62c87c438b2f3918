package com.garnorio.ccpay.adapter;

import android.widget.TextView;

/**
 * Caches the three text views of a system message row.
 */
class SystemMsgViewHolder {
    final SystemMsgListAdapter owner;

    TextView titleView;
    TextView descView;
    TextView timeView;
    SystemMsgViewHolder(SystemMsgListAdapter systemmsglistadapter) {
        owner = systemmsglistadapter;
    }
}
