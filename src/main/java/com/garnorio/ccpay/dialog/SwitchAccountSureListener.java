/*
 * Checks the code typed into SwitchAccountDialog, hides the keyboard and passes phone, account id
 * and trimmed code to the dialog's BindPhoneListener. The dialog is not dismissed here.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.KeyboardUtil;

class SwitchAccountSureListener implements View.OnClickListener {
    private final SwitchAccountDialog dialog;
    private final EditText codeEdit;

    SwitchAccountSureListener(SwitchAccountDialog dialog, EditText codeEdit) {
        this.dialog = dialog;
        this.codeEdit = codeEdit;
    }

    @Override
    public void onClick(View v) {
        // An invalid code makes the field focusable again, and nothing is sent.
        if (!InputViewUtils.checkVerificationCode(codeEdit)) {
            codeEdit.setFocusable(true);
            codeEdit.setFocusableInTouchMode(true);
            return;
        }

        String code = InputViewUtils.getTrimmedText(codeEdit);
        KeyboardUtil.hideSoftInput(dialog.mContext, codeEdit);

        if (dialog.listener != null) {
            // accountInfo is used without a check, so it must still be set when the button is
            // tapped.
            dialog.listener.onBindPhone(dialog.phone, dialog.accountInfo.accountId, code);
        }
    }
}
