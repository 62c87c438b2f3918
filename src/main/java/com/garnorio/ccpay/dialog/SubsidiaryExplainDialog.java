/*
 * Shows the sub-account explanation layout. Its only wired control is the confirm button, whose
 * SubsidiaryConfirmListener closes the dialog. No data is passed in or out.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;

/**
 * 子账号解释
 */
public class SubsidiaryExplainDialog extends BaseDialog {

    public SubsidiaryExplainDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_subsidiary_explain;
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.lion_dlg_add_subsidiary_confirm).setOnClickListener(new SubsidiaryConfirmListener(this));
    }

}
