package com.garnorio.ccpay.widget;

/**
 * {@link LinkSpan}被点击
 */
public interface LinkClickListener {

    void onLinkClick(LinkSpan linkSpan);
}
