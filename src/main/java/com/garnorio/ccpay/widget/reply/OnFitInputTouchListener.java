package com.garnorio.ccpay.widget.reply;

/**
 * 输入区域空白处被触摸时的回调
 */
public interface OnFitInputTouchListener {
    void onSoftKeyboardHidden();
}
