/*
 * Tracks whether a touch is in progress, and keeps itself registered with TouchEventRegistry from
 * the press until release or cancel.
 */
package com.garnorio.ccpay.touch;

import android.view.MotionEvent;

public class TouchHandler implements TouchTarget {

    private boolean pressed;
    private TouchTarget target;

    public TouchHandler setTarget(TouchTarget target) {
        this.target = target;
        return this;
    }

    public void onTouchEvent(MotionEvent event) {
        // Masking with 0xFF keeps the action code and drops the pointer index; 0 is down, 1 is up
        // and 3 is cancel, and other actions such as move leave the state unchanged.
        switch (event.getAction() & 0xFF) {
            case 0:
                this.pressed = true;
                TouchEventRegistry.getInstance().register(this);
                break;
            case 1:
            case 3:
                this.pressed = false;
                TouchEventRegistry.getInstance().unregister(this);
                break;
        }
    }
}
