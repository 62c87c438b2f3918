/*
 * Keeps a view's bottom padding in step with the on-screen keyboard. Once attached, each global
 * layout pass measures the window's visible frame. When more than a quarter of the screen height
 * lies hidden below it, the view is padded by how far the visible bottom rose. Otherwise the view
 * gets back its original bottom padding.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * -1 means the view's own bottom padding has not been captured yet; it is read once, on the
     * first layout.
     */
    private int paddingBottom = -1;
    private int screenHeight;
    private int baselineBottom;
    private int previousVisibleBottom;
    private View mView;

    public KeyboardPaddingListener(Context context) {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public void attachToView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.mView = view;
            if (this.mView != null) {
                this.mView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        if (this.mView != null) {
            Rect r = new Rect();
            this.mView.getWindowVisibleDisplayFrame(r);

            // The first measured bottom becomes the baseline from which the keyboard height is
            // taken.
            if (this.baselineBottom == 0) {
                this.baselineBottom = r.bottom;
            }
            if (this.previousVisibleBottom < this.baselineBottom) {
                this.previousVisibleBottom = this.baselineBottom;
            }

            int mConsumerpadding = this.screenHeight - r.bottom;
            if (this.paddingBottom < 0) {
                this.paddingBottom = this.mView.getPaddingBottom();
            }
            // A 2000 px screen with visible bottom 1200 hides 800 px, above 500, so the keyboard
            // counts as shown.
            boolean keyboardShown = mConsumerpadding > this.screenHeight / 4;
            int currentPadding = this.paddingBottom;
            if (keyboardShown) {
                // Baseline 1900 and visible bottom 1200 give 700 px of padding.
                currentPadding = this.baselineBottom - r.bottom;
            }

            mView.setPadding(this.mView.getPaddingLeft(), this.mView.getPaddingTop(), this.mView.getPaddingRight(), currentPadding);
            if (this.previousVisibleBottom == r.bottom) {
                this.baselineBottom = r.bottom;
            }
        }
    }

    public void detachFromView() {
        // Before KitKat nothing was registered, so nothing is removed; clearing mView makes any
        // later layout call do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && this.mView != null) {
            this.mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            this.mView = null;
        }
    }
}
