/*
 * Span inside the account pager's consent text. Tapping it flips the agreement check, which shares
 * one selected flag with PrivacyCheckClickListener.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;

final class RegisterProtocolClickListener extends PressableSpan {
    final View checkView;

    RegisterProtocolClickListener(View checkView) {
        this.checkView = checkView;
    }

    @Override
    public void onClick(View widget) {
        checkView.setSelected(!checkView.isSelected());
    }
}
