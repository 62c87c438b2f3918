/*
 * Span inside the protocol-confirm view's consent text. A tap flips the agreement check, so the
 * text and the check share one selected flag.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;

final class ProtocolTextClickListener extends PressableSpan {
    final View checkView;

    ProtocolTextClickListener(View checkView) {
        this.checkView = checkView;
    }

    @Override
    public void onClick(View widget) {
        checkView.setSelected(!checkView.isSelected());
    }
}
