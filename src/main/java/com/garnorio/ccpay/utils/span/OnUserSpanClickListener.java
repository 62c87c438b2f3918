/*
 * Receives the tapped span's text, user id and user name.
 */
package com.garnorio.ccpay.utils.span;

/**
 * 用户被点击的回调
 */
public interface OnUserSpanClickListener {
    void onUserSpanClick(String text, String userId, String userName);
}
