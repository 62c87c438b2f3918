/*
 * Toggles selection of a screenshot row: a tap on another row selects it, and a tap on the
 * selected row sets -1. The list is then refreshed, and the position is passed to the listener if
 * one is set.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

class ScreenShotItemClickListener implements View.OnClickListener {

    final ScreenShotAdapter adapter;
    final int position;

    ScreenShotItemClickListener(ScreenShotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
        } else {
            adapter.selectedPosition = -1;
        }
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
