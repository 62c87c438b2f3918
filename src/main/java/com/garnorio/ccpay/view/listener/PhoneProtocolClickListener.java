/*
 * Span inside the phone view's consent text. Tapping it flips the agreement check's selected flag,
 * the same as tapping the check.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;

final class PhoneProtocolClickListener extends PressableSpan {
    final View checkView;

    PhoneProtocolClickListener(View checkView) {
        this.checkView = checkView;
    }

    @Override
    public void onClick(View widget) {
        checkView.setSelected(!checkView.isSelected());
    }
}
