package com.garnorio.ccpay.app;

import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.dialog.ConfirmDeleteDialog;
import com.garnorio.ccpay.network.protocols.ApplyDeleteProtocol;
import com.garnorio.ccpay.utils.RegexUtils;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 检查注销申请，确认后提交
 */
class ApplyDeleteSubmitListener implements View.OnClickListener {

    final ApplyDeleteActivity activity;

    ApplyDeleteSubmitListener(ApplyDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String reason = activity.reasonView.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShortToast(activity, "请填写注销原因");
            return;
        }
        final String contactPhone = activity.contactPhoneView.getText().toString().trim();
        if (!RegexUtils.isMobileNumber(contactPhone)) {
            ToastUtils.showShortToast(activity, "请填写正确的联系手机号");
            return;
        }
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(activity, activity.userBean);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit(reason, contactPhone);
            }
        });
        dialog.show();
    }

    private void submit(String reason, String contactPhone) {
        StringBuilder fees = new StringBuilder();
        for (int i = 0; i < activity.feeViews.length; i++) {
            if (i > 0) {
                fees.append(',');
            }
            fees.append(activity.feeViews[i].getText().toString().trim());
        }
        activity.showDlgLoading("正在提交注销申请，请稍后...");
        new ApplyDeleteProtocol(activity, reason, activity.fromCcView.isSelected() ? "ccplay" : "game",
                fees.toString(), activity.userBean.phone, contactPhone, "",
                new ApplyDeleteCallback(activity)).postRequest();
    }
}
