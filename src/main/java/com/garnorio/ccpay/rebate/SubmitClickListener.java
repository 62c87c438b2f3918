/*
 * Submit button handler. When the host already holds role information it submits the rebate
 * directly; otherwise it calls apply on the host instead.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

/**
 * 处理提交按钮的点击事件
 *
 */
class SubmitClickListener implements View.OnClickListener {

    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    SubmitClickListener(GameBtRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.roleInfo != null) {
            this.fragment.submitRebate();
        } else {
            this.fragment.apply();
        }
    }
}
