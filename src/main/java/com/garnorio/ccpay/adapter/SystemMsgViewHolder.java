package com.garnorio.ccpay.adapter;

import android.widget.TextView;

/**
 * Caches the three text views of a system message row.
 * Caches the three text views of one message row so rebinding skips the lookups.
 */
class SystemMsgViewHolder {
    final SystemMsgListAdapter owner;
    final SystemMsgAdapter adapter;

    TextView titleView;
    TextView descView;
    TextView timeView;
    SystemMsgViewHolder(SystemMsgListAdapter systemMsgListAdapter) {
        owner = systemMsgListAdapter;
        adapter = null;
    }

    SystemMsgViewHolder(SystemMsgAdapter adapter) {
        this.adapter = adapter;
        owner = null;
    }
}
