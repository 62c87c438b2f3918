package com.garnorio.ccpay.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按下时变暗的{@link RatioImageView}
 */
public class RatioColorFilterImageView extends RatioImageView {

    private static final int COLOR_PRESSED = 0x33000000;

    public RatioColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setColorFilter(COLOR_PRESSED);
        } else {
            clearColorFilter();
        }
    }
}
