package com.garnorio.ccpay.widget.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * 浮窗的基类：一个加在宿主 Activity 窗口上的小窗口（应用内窗口，不需要悬浮窗权限）
 */
public abstract class FWBase {

    /**
     * 浮窗关闭后的回调
     */
    public interface WindowCloseAction {
        void onWindowClose(FWBase fw);
    }

    protected Context mContext;
    protected FWLayout mFwLayout;
    protected WindowManager mWindowManager;
    protected WindowManager.LayoutParams mLayoutParams;
    private WindowCloseAction mCloseAction;

    public FWBase(Context context, WindowCloseAction action) {
        mContext = context;
        mCloseAction = action;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFwLayout = new FWLayout(context);
        View layout = createFwLayout();
        mFwLayout.addView(layout);
        initContentView(layout);
    }

    protected abstract View createFwLayout();

    protected abstract void initContentView(View layout);

    public abstract void onCancel();

    public boolean isShowing() {
        return mFwLayout.getParent() != null;
    }

    public void addView() {
        if (mFwLayout.getParent() == null) {
            mWindowManager.addView(mFwLayout, mLayoutParams);
        } else {
            mWindowManager.updateViewLayout(mFwLayout, mLayoutParams);
        }
    }

    public void removeView() {
        if (mFwLayout.getParent() != null) {
            mWindowManager.removeViewImmediate(mFwLayout);
        }
    }

    /**
     * 移除浮窗、释放监听并通知关闭
     */
    public void close() {
        removeView();
        onDestroy();
        if (mCloseAction != null) {
            mCloseAction.onWindowClose(this);
            mCloseAction = null;
        }
    }

    public void onDestroy() {
    }

    protected void updateLayoutParams(float x, float y) {
        mLayoutParams.x = (int) x;
        mLayoutParams.y = (int) y;
        if (mFwLayout.getParent() != null) {
            mWindowManager.updateViewLayout(mFwLayout, mLayoutParams);
        }
    }
}
