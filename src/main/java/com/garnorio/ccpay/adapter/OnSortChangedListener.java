package com.garnorio.ccpay.adapter;

/**
 * 评论排序方式改变的回调
 */
public interface OnSortChangedListener {
    void onSortChanged(String sort);
}
