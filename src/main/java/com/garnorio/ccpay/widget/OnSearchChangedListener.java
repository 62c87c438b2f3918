package com.garnorio.ccpay.widget;

/**
 * 搜索关键字改变的回调
 */
public interface OnSearchChangedListener {
    void onSearchChanged(String keyword, boolean isLocal);
}
