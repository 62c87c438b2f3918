package com.garnorio.ccpay.adapter;

import android.view.View;

/**
 * 点击帮助条目：展开它，再点收起
 */
class HelpItemClickListener implements View.OnClickListener {

    final HelpAdapter adapter;
    final int position;

    HelpItemClickListener(HelpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.expandedPosition = adapter.expandedPosition == position ? -1 : position;
        adapter.notifyDataSetChanged();
    }
}
