/*
 * Linear layout that paints a thin divider 25 dp above its bottom edge. The divider bounds are
 * recomputed on every draw from the current width and height.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 在底部附近绘制分割线的线性布局
 */
public class GameDetailBetaLayout extends LinearLayout {

    // 底部横线
    private Drawable lineDrawable;

    public GameDetailBetaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineDrawable = getResources().getDrawable(R.color.lion_common_line);
        // A ViewGroup skips onDraw by default; without this line the divider would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineDrawable != null) {
            // Example: if dip2px turns 25 dp into 50 px and 0.5 dp into 1 px, a 400 px height
            // gives top 350 and bottom 351.
            int top = getHeight() - DisplayUtils.dip2px(getContext(), 25);
            int right = getWidth();
            int bottom = top + DisplayUtils.dip2px(getContext(), 0.5f);
            lineDrawable.setBounds(0, top, right, bottom);
            lineDrawable.draw(canvas);
        }
    }

}
