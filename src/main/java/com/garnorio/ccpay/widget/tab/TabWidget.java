package com.garnorio.ccpay.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 等分的文字标签，底部指示条跟随页面滑动
 */
public class TabWidget extends LinearLayout {

    private static final int COLOR_SELECTED = 0xffd33d3e;
    private static final int COLOR_NORMAL = 0xff666666;

    OnTabActionListener tabAction;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 指示条位置，以标签为单位：页码加滑动比例 */
    private float indicatorPosition;

    public TabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setOnTabWidgetAction(OnTabActionListener action) {
        tabAction = action;
    }

    /**
     * 按文字重建全部标签，选中第一个
     */
    public void setStringArray(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(titles[i]);
            tab.setOnClickListener(new TabClickListener(this, i));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setPoint(0, 0, 0);
    }

    /**
     * @param currentItem 当前选中的页
     * @param position    正在滑过的页
     * @param offset      滑过的比例
     */
    public void setPoint(int currentItem, int position, float offset) {
        indicatorPosition = position + offset;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentItem ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) count;
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        float left = indicatorPosition * tabWidth + tabWidth / 4;
        canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth / 2, getHeight(), indicatorPaint);
    }
}
