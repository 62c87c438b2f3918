/*
 * Focus listener that copies a view's focus into its selected state. It also switches the
 * container's background between the focused and normal input drawables, so the whole input row
 * shows focus.
 */
package com.garnorio.ccpay.utils;

import android.view.View;
import android.view.ViewGroup;

import com.garnorio.pay.sdk.lion.R;

final class FocusBackgroundListener implements View.OnFocusChangeListener {

    final View focusedView;
    final ViewGroup container;

    FocusBackgroundListener(View view, ViewGroup group) {
        focusedView = view;
        container = group;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        focusedView.setSelected(focused);
        container.setBackgroundResource(focused ? R.drawable.lion_shape_input_bg_focus : R.drawable.lion_shape_input_bg_normal);
    }
}
