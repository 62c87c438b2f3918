/*
 * Shows a countdown text panel that follows a reference view whose position arrives through
 * LocationDispatcher callbacks. Each RemainTimeDispatcher tick is formatted through
 * SyncGameTimeHelper and a string resource into the StrokeTextView. Location updates are received
 * from initContentView until onDestroy. Countdown updates are received only between addView and
 * removeView or onDestroy, so a panel that is not shown stops reformatting text. addView restores
 * the last stored position from FWDataUtils before attaching. The placement in onFWLocationChanged
 * and onAutoHide matches FWAuthentication line for line.
 */
package com.garnorio.ccpay.widget.floating;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.listener2.LocationDispatcher;
import com.garnorio.ccpay.listener2.LocationListener;
import com.garnorio.ccpay.listener2.RemainTimeDispatcher;
import com.garnorio.ccpay.listener2.RemainTimeListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.ccpay.widget.StrokeTextView;

/**
 * 剩余时间浮窗
 */
public class FWRemainGameTime extends FWBase implements RemainTimeListener,LocationListener {

    /**
     * Touch handling is turned off here as well as in initContentView; this line needs mFwLayout
     * to exist once the super constructor returns.
     */
    public FWRemainGameTime(Context context, FWBase.WindowCloseAction action) {
        super(context, action);
        // 设置不响应上层事件
        this.mFwLayout.setSupportTouchEvent(false);
    }

    // 提示文本
    private StrokeTextView mRemainGameTime;

    // 剩余的时间
    private int mSurplusTime;

    /**
     * Only stores the value and returns this so it can be chained after the constructor.
     */
    public FWRemainGameTime setRemainGameTime(int time) {
        this.mSurplusTime = time;
        return this;
    }

    private void start() {
        String time = SyncGameTimeHelper.formatMinutesSeconds(mSurplusTime);
        mRemainGameTime.setText(time);
    }

    @Override
    protected View createFwLayout() {
        return LayoutUtils.inflate(mContext, R.layout.lion_layout_floating_remain_game_time);
    }

    @Override
    protected void initContentView(View layout) {
        // 设置不响应上层事件
        this.mFwLayout.setSupportTouchEvent(false);
        // 注册监听
        LocationDispatcher.getInstance().addListener(this);

        // The layout's view with this id must be a StrokeTextView, otherwise the cast throws
        // ClassCastException.
        mRemainGameTime = (StrokeTextView) layout.findViewById(R.id.lion_layout_floating_remain_game_time);
    }

    /**
     * The null check skips ticks that arrive before initContentView has looked up the text view.
     */
    @Override
    public void onRemainGameTimeCountDown(int time) {
        if(mRemainGameTime!=null){
            // The formatted minutes and seconds fill the placeholder of the resource pattern, and
            // setMyText applies it to the stroked text view.
            String remainTime = String.format(mContext.getString(R.string
                    .lion_text_fw_remain_game_time), SyncGameTimeHelper.formatMinutesSeconds(time));
            LogUtils.print("FW","FWRemainGameTime onRemainGameTimeCountDow: "+remainTime);
            mRemainGameTime.setMyText(remainTime);
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Both listeners are removed so neither dispatcher calls back into a destroyed panel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消监听
        LocationDispatcher.getInstance().removeListener(this);
        RemainTimeDispatcher.getInstance().removeListener(this);
    }

    /**
     * The saved x and y replace the current layout position before showing, so the panel reappears
     * where the stored location says.
     */
    @Override
    public void addView() {
        // 读取最后一次存储的位置信息
        int[] location = FWDataUtils.getLocation(mContext);
        mLayoutParams.x = location[0];
        mLayoutParams.y = location[1];
        // A view with no parent is not attached yet and must be added; adding an already attached
        // view to WindowManager throws, so an attached one is only updated.
        if (mFwLayout.getParent() == null) {
            mWindowManager.addView(mFwLayout, mLayoutParams);
        } else {
            mWindowManager.updateViewLayout(mFwLayout, mLayoutParams);
        }
        RemainTimeDispatcher.getInstance().addListener(this);
    }

    /**
     * Removing the countdown listener here means a hidden panel stops receiving ticks; addView
     * registers it again.
     */
    @Override
    public void removeView() {
        super.removeView();
        RemainTimeDispatcher.getInstance().removeListener(this);
    }

    /**
     * Same rules as FWAuthentication: hidden while y is at most half the reference height,
     * otherwise placed beside the reference view and clamped to the screen.
     */
    @Override
    public void onFWLocationChanged(float x, float y, int viewWidth, int viewHeight, boolean isLandscape) {
        LogUtils.print("FW", "FWRemainGameTime onFWLocationChanged111 x=" + x, ", y=" + y, ", isHide=" + isLandscape);

        int flagWidth = DisplayUtils.dip2px(mContext, 45) / 2;
        int screenWidth = DisplayUtils.getScreenWidth(mContext);
        int screenHeight = DisplayUtils.getScreenHeight(mContext);

        LogUtils.print("FW", "FWRemainGameTime onFWLocationChanged screenWidth=" + screenWidth,
                ", screenHeight=" + screenHeight);

        if (y <= viewHeight / 2.0f) {
            this.mFwLayout.setVisibility(View.GONE);
        } else {
            this.mFwLayout.setVisibility(View.VISIBLE);
            if (x <= 0) {
                x = 0;
            }

            // 浮窗新的横坐标，x 保持为参照位置
            float newX;
            if (x + mFwLayout.getMeasuredWidth() + viewWidth / 2.0f >= screenWidth && viewWidth <= mFwLayout.getMeasuredWidth()) {
                if (isLandscape && x == screenWidth) {
                    newX = (screenWidth - mFwLayout.getMeasuredWidth());
                } else {
                    if ((x + viewWidth) >= screenWidth) {
                        x = (screenWidth - viewWidth);
                    }
                    newX = x - mFwLayout.getMeasuredWidth() + flagWidth;
                }
            } else if (x + mFwLayout.getMeasuredWidth() + viewWidth / 2.0f >= screenWidth && viewWidth > mFwLayout.getMeasuredWidth()) {
                if (x == screenWidth) {
                    newX = (screenWidth - viewWidth + flagWidth);
                } else {
                    if ((x + viewWidth) >= screenWidth) {
                        x = (screenWidth - viewWidth);
                    }
                    newX = x + flagWidth;
                }
            } else {
                newX = x + flagWidth;
            }

            if (isLandscape && x == 0) {
                newX = x - viewWidth / 2.0f;
            }

            if (isLandscape && x == screenWidth) {
                newX = (screenWidth - mFwLayout.getMeasuredWidth());
            }

            if (y + viewHeight >= screenHeight) {
                y = (screenHeight - viewHeight);
            }

            y = y - viewHeight / 2.0f;

            LogUtils.print("FW", "FWRemainGameTime onFWLocationChanged222 x=" + newX, ", y=" + y);

            updateLayoutParams(newX, y);
        }
    }

    /**
     * Same docking rules as FWAuthentication.onAutoHide, with the later checks overriding newX in
     * order.
     */
    @Override
    public void onAutoHide(int x, int y, int viewWidth, int viewHeight, boolean isLandscape) {
        LogUtils.print("FW", "FWRemainGameTime onAutoHide111 x=" + x, ", y=" + y, "isHide=" + isLandscape);
        int screenWidth = DisplayUtils.getScreenWidth(mContext);
        int screenHeight = DisplayUtils.getScreenHeight(mContext);

        int flagWidth = DisplayUtils.dip2px(mContext, 45) / 2;

        // 浮窗新的横坐标，x 保持为参照位置
        float newX;
        if (x == 0 || (x + viewWidth) == screenWidth) {
            newX = x - viewWidth / 2.0f;
        } else {
            newX = 0;
        }

        if (y == screenHeight) {
            newX = x + viewWidth / 2.0f;
        }

        if (x + mFwLayout.getMeasuredWidth() + viewWidth / 2.0f >= screenWidth && viewWidth < mFwLayout.getMeasuredWidth()) {
            newX = x - mFwLayout.getMeasuredWidth() + viewWidth / 2.0f;
        }

        if (y >= screenHeight) {
            y = (screenHeight - viewHeight / 2);
        }

        float newY = y - viewHeight / 2.0f;

        LogUtils.print("FW", "FWRemainGameTime onAutoHide222 x=" + newX, ", y=" + newY);

        // 更新位置
        updateLayoutParams(newX, newY);
    }
}
