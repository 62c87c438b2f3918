/*
 * Flips the account pager's agreement check on each tap; AccountLoginClickListener reads that
 * flag.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

final class PrivacyCheckClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        boolean b = v.isSelected();
        v.setSelected(!b);
    }
}
