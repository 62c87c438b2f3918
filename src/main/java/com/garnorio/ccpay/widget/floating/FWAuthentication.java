/*
 * Shows an authentication prompt panel that follows a reference view whose position arrives
 * through LocationDispatcher callbacks. initContentView turns off touch handling on the panel,
 * registers for location updates and wires the close and authenticate buttons. onDestroy removes
 * that registration. onFWLocationChanged either hides the panel or places it beside the reference
 * view. It flips the panel to the left side near the right screen edge and keeps it on screen
 * vertically. onAutoHide repositions the panel when the reference view is docked against a screen
 * edge.
 */
package com.garnorio.ccpay.widget.floating;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.listener2.AuthDispatcher;
import com.garnorio.ccpay.listener2.LocationDispatcher;
import com.garnorio.ccpay.listener2.LocationListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.LogUtils;

/**
 * 认证信息浮窗
 */
public class FWAuthentication extends FWBase implements LocationListener {

    public FWAuthentication(Context context, WindowCloseAction action) {
        super(context, action);
    }

    @Override
    protected View createFwLayout() {
        return LayoutUtils.inflate(mContext, R.layout.lion_layout_floating_authentication);
    }

    /**
     * Registering here is balanced only by the removal in onDestroy, so the panel keeps getting
     * position callbacks until it is destroyed.
     */
    @Override
    protected void initContentView(View layout) {
        // 设置不响应上层事件
        this.mFwLayout.setSupportTouchEvent(false);
        // 注册监听
        LocationDispatcher.getInstance().addListener(this);

        layout.findViewById(R.id.lion_layout_floating_auth_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // The dispatcher is notified before close(), so listeners react to the tap even though the
        // panel disappears right after.
        layout.findViewById(R.id.lion_layout_floating_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthDispatcher.getInstance().onAuthentication();
                close();
            }
        });
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消监听
        LocationDispatcher.getInstance().removeListener(this);
    }

    /**
     * x and y are the reference view's position as the dispatcher reports it; the result is passed
     * to updateLayoutParams as the panel's new origin.
     */
    @Override
    public void onFWLocationChanged(float x, float y, int viewWidth, int viewHeight, boolean isLandscape) {
        LogUtils.print("FW", "FWAuthentication onFWLocationChanged111 x=" + x, ", y=" + y, ", isHide=" + isLandscape);

        int flagWidth = DisplayUtils.dip2px(mContext, 45) / 2;
        int screenWidth = DisplayUtils.getScreenWidth(mContext);
        int screenHeight = DisplayUtils.getScreenHeight(mContext);

        LogUtils.print("FW", "FWAuthentication onFWLocationChanged screenWidth=" + screenWidth,
                ", screenHeight=" + screenHeight);

        // When y is at or above half the reference height, the panel is set to GONE and no
        // position is computed; a later call with a larger y makes it visible again.
        if (y <= viewHeight / 2.0f) {
            this.mFwLayout.setVisibility(View.GONE);
        } else {
            this.mFwLayout.setVisibility(View.VISIBLE);
            if (x <= 0) {
                x = 0;
            }

            // 浮窗新的横坐标，x 保持为参照位置
            float newX;
            // Example: screenWidth 1080, panel width 400, viewWidth 100, x 700, flagWidth 67, not
            // landscape: 700+400+50 = 1150 ≥ 1080 and 100 ≤ 400, x+100 = 800 < 1080, so newX =
            // 700-400+67 = 367 and the panel sits to the left.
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
                // The reference view is wider than the panel here, so the panel stays to its right
                // at x+flagWidth once x has been pulled back so the reference view fits on screen.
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

            // These landscape checks run after the branches and override them; they test the
            // possibly clamped x, so x = 0 puts the panel half a reference width off the left
            // edge.
            if (isLandscape && x == 0) {
                newX = x - viewWidth / 2.0f;
            }

            if (isLandscape && x == screenWidth) {
                newX = (screenWidth - mFwLayout.getMeasuredWidth());
            }

            // Clamps the bottom, then shifts up by half the reference height. Example:
            // screenHeight 1920, viewHeight 100, y 1900 gives 1820, then 1770.
            if (y + viewHeight >= screenHeight) {
                y = (screenHeight - viewHeight);
            }

            y = y - viewHeight / 2.0f;

            LogUtils.print("FW", "FWAuthentication onFWLocationChanged222 x=" + newX, ", y=" + y);

           updateLayoutParams(newX, y);
        }
    }

    /**
     * Unlike onFWLocationChanged, this never hides the panel, and the later checks override
     * earlier newX choices in order.
     */
    @Override
    public void onAutoHide(int x, int y, int viewWidth, int viewHeight, boolean isLandscape) {
        LogUtils.print("FW", "FWAuthentication onAutoHide111 x=" + x, ", y=" + y, "isHide=" + isLandscape);
        int screenWidth = DisplayUtils.getScreenWidth(mContext);
        int screenHeight = DisplayUtils.getScreenHeight(mContext);

        int flagWidth = DisplayUtils.dip2px(mContext, 45) / 2;

        // 浮窗新的横坐标，x 保持为参照位置
        float newX;
        // Example: x 0, viewWidth 100 gives newX -50; a reference not touching either side edge
        // gives newX 0.
        if (x == 0 || (x + viewWidth) == screenWidth) {
            newX = x - viewWidth / 2.0f;
        } else {
            newX = 0;
        }

        if (y == screenHeight) {
            newX = x + viewWidth / 2.0f;
        }

        // Near the right edge with a reference narrower than the panel, the panel is moved left so
        // its right side lines up with the reference view's centre.
        if (x + mFwLayout.getMeasuredWidth() + viewWidth / 2.0f >= screenWidth && viewWidth < mFwLayout.getMeasuredWidth()) {
            newX = x - mFwLayout.getMeasuredWidth() + viewWidth / 2.0f;
        }

        // A y at or beyond the screen height is pulled back to half a reference height above the
        // bottom before the final half-height shift.
        if (y >= screenHeight) {
            y = (screenHeight - viewHeight / 2);
        }

        float newY = y - viewHeight / 2.0f;

        LogUtils.print("FW", "FWAuthentication onAutoHide222 x=" + newX, ", y=" + newY);

        // 更新位置
        updateLayoutParams(newX, newY);
    }
}
