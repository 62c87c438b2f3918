/*
 * Clickable span carrying a user's display text, id and name, drawn in its own color and size. It
 * shows a background highlight while SpanLinkMovementMethod marks it pressed. A click hands the
 * three strings to the listener.
 */
package com.garnorio.ccpay.utils.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 用户的Span
 */
public class UserSpan extends ClickableSpan {
    /*是否被触摸*/
    private boolean pressed;
    /*回调监听*/
    private OnUserSpanClickListener listener;
    private String text;
    private String mUserId;
    private String mUserName;
    private int mTextColor;
    private float textSize;
    private int bgColor;

    public UserSpan(OnUserSpanClickListener OnUserSpanClickListener, String text, String userId, String userName, int textColor, float textSize, int bgColor) {
        this.listener = OnUserSpanClickListener;
        this.text = text;
        this.mUserId = userId;
        this.mUserName = userName;
        this.mTextColor = textColor;
        this.textSize = textSize;
        this.bgColor = bgColor;
    }

    /**
     * This constructor sets no listener, so clicks only redraw; bgColor stays 0, a fully
     * transparent ARGB color, so pressing shows no highlight.
     */
    public UserSpan(String text, String userId, String userName, int textColor, float textSize) {
        this.text = text;
        this.mUserId = userId;
        this.mUserName = userName;
        this.mTextColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public void onClick(View widget) {
        widget.invalidate();
        if (listener != null) {
            listener.onUserSpanClick(text, mUserId, mUserName);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 按下时，需要一个高亮色
        if (pressed) {
            // When the span is not pressed, the paint's bgColor is left as it is.
            ds.bgColor = bgColor;
        }
        // super.updateDrawState is not called, so ClickableSpan's default link color and underline
        // are not applied.
        ds.setColor(this.mTextColor);
        ds.setTextSize(this.textSize);
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getText() {
        return text;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public void setText(String text) {
        this.text = text;
    }
}
