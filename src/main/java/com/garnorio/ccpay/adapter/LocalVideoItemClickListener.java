/*
 * Selects the clicked video row, or clears the selection when that row is already selected. It
 * then refreshes the whole list so the menus update, and reports the position to the adapter's
 * listener when one is set.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

class LocalVideoItemClickListener implements View.OnClickListener {

    final LocalVideoAdapter adapter;
    final int position;

    LocalVideoItemClickListener(LocalVideoAdapter adapter, int position) {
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
