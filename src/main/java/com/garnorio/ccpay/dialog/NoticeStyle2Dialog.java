/*
 * Notice dialog with a different layout; that layout must provide every view id
 * NoticeDialog.initViews looks up, or setup fails on a null view.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.pay.sdk.lion.R;

public class NoticeStyle2Dialog extends NoticeDialog {

    public NoticeStyle2Dialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_notice_style2;
    }
}
