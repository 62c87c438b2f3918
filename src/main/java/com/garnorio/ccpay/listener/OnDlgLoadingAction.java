package com.garnorio.ccpay.listener;

/**
 * Shows and hides a loading dialog on behalf of a view.
 */
public interface OnDlgLoadingAction {

    void showDlgLoading(String text);

    void dismissDlgLoading();
}
