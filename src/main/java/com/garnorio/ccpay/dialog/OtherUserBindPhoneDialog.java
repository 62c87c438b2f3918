package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;

/**
 * Notice that the phone is already bound to another account registered within 15 days. Nothing in
 * the SDK opens it yet; DialogManager only closes it.
 */
public class OtherUserBindPhoneDialog extends BaseDialog {

    public OtherUserBindPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_other_user_bind_phone_within_15;
    }

    @Override
    protected void initViews(View view) {
    }
}
