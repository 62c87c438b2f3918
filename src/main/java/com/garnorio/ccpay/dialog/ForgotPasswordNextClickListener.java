/*
 * On Next, validates the phone field, then the SMS code field. Only if both pass does it post a
 * user-name-by-phone request, whose result goes to ResetPasswordSmsCallback.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.network.protocols.UserNameByPhoneRequest;
import com.garnorio.ccpay.utils.InputViewUtils;

class ForgotPasswordNextClickListener implements View.OnClickListener {

    final ForgotPasswordDialog dialog;

    ForgotPasswordNextClickListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Checking stops at the first field that fails; the phone is checked before the code.
        if (!InputViewUtils.validatePhoneView((TextView) dialog.phoneEdit))
            return;
        if (!InputViewUtils.checkVerificationCode(dialog.securityCodeEdit))
            return;
        // The trimmed values are sent in the request and also kept by the callback for the next
        // step.
        final String security = InputViewUtils.getTrimmedText(dialog.securityCodeEdit);
        final String phone = InputViewUtils.getTrimmedText(dialog.phoneEdit);
        new UserNameByPhoneRequest(dialog.getContext(), phone,
                security, new ResetPasswordSmsCallback(this, phone, security)).postRequest();
    }
}
