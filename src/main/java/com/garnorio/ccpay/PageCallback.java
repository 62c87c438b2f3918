package com.garnorio.ccpay;

/**
 * 状态回调
 *
 */
public interface PageCallback {

    /**
     * Reports the new page title and whether a back step is possible.
     */
    void onPageChanged(String title, boolean canBack);

    void onPageClosed();

    void onBackPressed();
}
