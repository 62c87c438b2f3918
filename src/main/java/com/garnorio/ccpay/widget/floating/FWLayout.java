package com.garnorio.ccpay.widget.floating;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 浮窗的根布局；支持触摸事件时，拖动交给 FWLayout.OnDragListener
 */
public class FWLayout extends FrameLayout {

    /**
     * 拖动浮窗的回调
     */
    public interface OnDragListener {
        void onDrag(float rawX, float rawY);

        void onDragEnd(float rawX, float rawY);
    }

    private boolean supportTouchEvent = true;
    private OnDragListener onDragListener;
    private float downX, downY;
    private boolean dragging;

    public FWLayout(Context context) {
        super(context);
    }

    public void setSupportTouchEvent(boolean supportTouchEvent) {
        this.supportTouchEvent = supportTouchEvent;
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    /**
     * 移动超过 10px 才算拖动，否则交给子视图当作点击
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!supportTouchEvent || onDragListener == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            dragging = Math.abs(ev.getRawX() - downX) > 10 || Math.abs(ev.getRawY() - downY) > 10;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!supportTouchEvent || onDragListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            onDragListener.onDrag(event.getRawX(), event.getRawY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            onDragListener.onDragEnd(event.getRawX(), event.getRawY());
        }
        return true;
    }
}
