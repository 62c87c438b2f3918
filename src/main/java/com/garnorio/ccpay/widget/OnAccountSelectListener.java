package com.garnorio.ccpay.widget;

/**
 * 选中下拉列表中保存的账号
 */
public interface OnAccountSelectListener {

    void onAccountSelected(String name, String password);
}
