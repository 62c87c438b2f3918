/*
 * Flips the protocol-confirm view's agreement check on each tap; GotoGameClickListener reads that
 * flag.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

final class ToggleSelectClickListener implements View.OnClickListener {
    ToggleSelectClickListener() {
    }

    @Override
    public void onClick(View v) {
        boolean b = v.isSelected();
        v.setSelected(!b);
    }
}
