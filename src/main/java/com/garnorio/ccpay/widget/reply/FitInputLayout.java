package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 输入布局：填满父布局时高度跟随窗口可见区域（软键盘弹出时收缩），空白处按下时通知收起键盘
 */
public class FitInputLayout extends LinearLayout {

    private OnFitInputTouchListener touchAction;

    /**
     * 是否跟随可见区域调整高度
     */
    private boolean fit = true;

    private final Rect visibleFrame = new Rect();

    public FitInputLayout(Context context) {
        super(context);
    }

    public FitInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFitInputLayoutTouchAction(OnFitInputTouchListener touchAction) {
        this.touchAction = touchAction;
    }

    /**
     * 重新按可见区域布局
     */
    public void requestFitLayout() {
        fit = true;
        requestLayout();
    }

    public void disableFit() {
        fit = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fit && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            getWindowVisibleDisplayFrame(visibleFrame);
            int[] location = new int[2];
            getLocationInWindow(location);
            int visibleHeight = visibleFrame.bottom - location[1];
            if (visibleHeight > 0 && visibleHeight < MeasureSpec.getSize(heightMeasureSpec)) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(visibleHeight, MeasureSpec.getMode(heightMeasureSpec));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 子控件未消费的按下事件落在空白处
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchAction != null) {
            touchAction.onSoftKeyboardHidden();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
