/*
 * On commit, checks the first password's length, then checks that both fields match, and only then
 * asks the dialog to post the reset request.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.ToastUtils;

class ResetPasswordConfirmClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    ResetPasswordConfirmClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Length is checked on the first field only; the second field just has to equal it.
        if (!InputViewUtils.checkPasswordLength(dialog.pwdOneEdit))
            return;
        final String pwd = InputViewUtils.getTrimmedText(dialog.pwdOneEdit);
        final String pwdAgain = InputViewUtils.getTrimmedText(dialog.pwdAgainEdit);
        // Both values are trimmed before comparing, so "abc " and "abc" count as a match.
        if (!pwd.equals(pwdAgain)) {
            ToastUtils.showShortToast(dialog.mContext,
                    dialog.mContext.getString(R.string.lion_toast_match_pwd_fail));
            return;
        }
        // Sends the phone and code received from the previous step together with the new password.
        dialog.requestResetPassword(dialog.mPhone, dialog.code, pwd);
    }

}
