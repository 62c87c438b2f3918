package com.garnorio.ccpay.widget;

import android.view.View;

import com.garnorio.ccpay.bean.LoginRecord;

/**
 * 保存账号下拉列表中一行的点击
 */
final class AccountRowClickListener implements View.OnClickListener {
    final MoreAccountLayout layout;
    final LoginRecord record;

    AccountRowClickListener(MoreAccountLayout layout, LoginRecord record) {
        this.layout = layout;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        layout.onRowClick(record);
    }
}
