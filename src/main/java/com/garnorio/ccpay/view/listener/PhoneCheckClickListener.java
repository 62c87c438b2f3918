/*
 * Flips the phone login view's agreement check on each tap.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

final class PhoneCheckClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
