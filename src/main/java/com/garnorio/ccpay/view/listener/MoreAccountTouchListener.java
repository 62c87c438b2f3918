/*
 * Touch listener on the account page's root view. onTouch returns false on every event, so each
 * touch goes on to normal view handling.
 */
package com.garnorio.ccpay.view.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.garnorio.ccpay.widget.MoreAccountLayout;

final class MoreAccountTouchListener implements View.OnTouchListener {
    final MoreAccountLayout layout;

    MoreAccountTouchListener(MoreAccountLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Rect rect = new Rect();
        layout.getGlobalVisibleRect(rect);
        return false;
    }
}
