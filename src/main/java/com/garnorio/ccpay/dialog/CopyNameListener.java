/*
 * On click, toasts that the username was copied and copies the SDK user's primaryUserName to the
 * clipboard, both through ResetPasswordDialog2's context.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ClipboardUtils;
import com.garnorio.ccpay.utils.ToastUtils;

class CopyNameListener implements View.OnClickListener {
    private final ResetPasswordDialog2 dialog;

    CopyNameListener(ResetPasswordDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showLongToast(dialog.mContext, dialog.mContext.getResources().getString(R.string.lion_toast_copied_username));
        // getSdkUser() is used without a check, so an SDK user must be present.
        ClipboardUtils.copyText(dialog.mContext, SDK.getInstance().getSdkUser().primaryUserName);
    }
}
