package com.garnorio.ccpay.widget.tab;

/**
 * 标签被点击时切换页面
 */
public interface OnTabActionListener {

    void setCurrentItem(int position);
}
