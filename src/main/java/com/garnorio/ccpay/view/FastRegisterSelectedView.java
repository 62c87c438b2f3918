package com.garnorio.ccpay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 快速注册页签下的指示条：两个页签（手机、账号），在选中的一半下画一条红线
 */
public class FastRegisterSelectedView extends View {

    private final Paint paint = new Paint();
    private int selection;

    public FastRegisterSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffd33d3e);
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int half = getWidth() / 2;
        canvas.drawRect(selection * half, 0, (selection + 1) * half, getHeight(), paint);
    }
}
