/*
 * Validates the update-password dialog's three fields in order and hands the old and new password
 * to the dialog's callback. Checks stop at the first field that fails, and that field is made
 * focusable again. The new and repeated values must match exactly after trimming, otherwise a
 * toast is shown. Only when every check passes is the keyboard hidden and the callback invoked, if
 * set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputUtils;
import com.garnorio.ccpay.utils.KeyboardUtils;
import com.garnorio.ccpay.utils.ToastUtils;

class PasswordSubmitListener implements View.OnClickListener {

    final UpdatePasswordDialog dialog;

    PasswordSubmitListener(UpdatePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The old password is read untrimmed while the new ones are trimmed, so spaces around the
        // old value pass through as typed.
        String oldPwd = dialog.oldPwdInput.getText().toString();
        String newPwd = dialog.newPwdInput.getText().toString().trim();
        String secondPwd = dialog.secondPwdInput.getText().toString().trim();
        if (!InputUtils.checkPassword(dialog.oldPwdInput)) {
            dialog.oldPwdInput.setFocusable(true);
            dialog.oldPwdInput.setFocusableInTouchMode(true);
        } else if (!InputUtils.checkPassword(dialog.newPwdInput)) {
            dialog.newPwdInput.setFocusable(true);
            dialog.newPwdInput.setFocusableInTouchMode(true);
        } else if (!InputUtils.checkPassword(dialog.secondPwdInput)) {
            dialog.secondPwdInput.setFocusable(true);
            dialog.secondPwdInput.setFocusableInTouchMode(true);
        } else if (!newPwd.equals(secondPwd)) {
            ToastUtils.showShortToast(dialog.mContext, dialog.mContext.getString(R.string.lion_toast_two_password_not_unified));
        } else {
            KeyboardUtils.hideSoftInput(dialog.mContext, dialog.secondPwdInput);
            if (dialog.callback != null) {
                dialog.callback.onPasswordUpdate(oldPwd, newPwd);
            }
        }
    }
}
