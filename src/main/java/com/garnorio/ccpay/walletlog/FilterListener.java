/*
 * Lets the filter panel ask its owner to expand or collapse it; a tap on the panel root sends
 * false.
 */
package com.garnorio.ccpay.walletlog;

/**
 * 筛选页面通知回调
 */
public interface FilterListener {
    void setExpanded(boolean expand);
}
