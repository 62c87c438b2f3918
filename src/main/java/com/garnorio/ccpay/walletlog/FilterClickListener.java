/*
 * Collapses the filter panel when its root view is tapped, by calling setExpanded(false) on the
 * panel's listener, if one is still set.
 */
package com.garnorio.ccpay.walletlog;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final FilterPanel panel;

    FilterClickListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.listener != null) {
            panel.listener.setExpanded(false);
        }
    }
}
