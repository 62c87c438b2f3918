/*
 * Click handler that opens a new RebateUserIdDialog on every click, built from the clicked view's
 * context rather than the fragment's.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

import com.garnorio.ccpay.dialog.RebateUserIdDialog;

/**
 * 点击显示对话框
 *
 */
class ShowDialogClickListener implements View.OnClickListener {

    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    ShowDialogClickListener(GameBtRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new RebateUserIdDialog(v.getContext()).show();
    }
}
