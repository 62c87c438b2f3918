package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.dialog.ApplyDeleteExampleDialog;

/**
 * 查看注销申请的填写示例
 */
class ApplyDeleteExampleListener implements View.OnClickListener {

    final ApplyDeleteActivity activity;

    ApplyDeleteExampleListener(ApplyDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ApplyDeleteExampleDialog(activity).show();
    }
}
