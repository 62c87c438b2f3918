package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只显示不可点击的条目（账号）
 */
public class NoticeView extends UserItemView {

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }
}
