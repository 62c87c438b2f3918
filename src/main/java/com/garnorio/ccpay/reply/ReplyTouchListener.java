/*
 * Any touch on the reply text field closes the open panel; returning false lets the field still
 * handle the touch itself.
 */
package com.garnorio.ccpay.reply;

import android.view.MotionEvent;
import android.view.View;

class ReplyTouchListener implements View.OnTouchListener {
    final ReplyFragment outer;

    ReplyTouchListener(ReplyFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        outer.setCurrentFragment(-1);
        return false;
    }
}
