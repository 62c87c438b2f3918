package com.garnorio.ccpay.widget;

import android.text.TextPaint;
import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;

/**
 * 文字中的链接，点击交给{@link LinkClickListener}；配合LinkTouchMethod使用
 */
public class LinkSpan extends PressableSpan {

    private static final int COLOR_LINK = 0xffd33d3e;
    private static final int COLOR_PRESSED = 0xffb43334;

    private final LinkClickListener clickListener;

    public LinkSpan(LinkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(pressed ? COLOR_PRESSED : COLOR_LINK);
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onLinkClick(this);
        }
    }
}
