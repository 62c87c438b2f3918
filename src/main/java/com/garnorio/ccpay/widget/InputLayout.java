package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 输入框外层：里面的输入框获得焦点时处于选中状态（背景用selector区分）
 */
public class InputLayout extends LinearLayout {

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onFocusChange(View view, boolean hasFocus) {
        setSelected(hasFocus);
    }
}
