package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * "Enter game" of the phone login dialog: phone, code and consent are checked, then the login is
 * handed to the listener.
 */
class PhoneLoginSubmitClickListener implements View.OnClickListener {

    final DlgPhoneLogin dialog;

    PhoneLoginSubmitClickListener(DlgPhoneLogin dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!InputViewUtils.validatePhoneView(dialog.mEditInputPhone)
                || !InputViewUtils.checkVerificationCode(dialog.mEditSecurityCode)) {
            return;
        }
        if (!dialog.mPrivacyAgree.isSelected()) {
            ToastUtils.showLongToastRes(dialog.getContext(), R.string.lion_toast_agree_user_privacy);
            return;
        }
        dialog.mOtherAction = true;
        dialog.dismiss();
        dialog.mAction.onLogin(InputViewUtils.getTrimmedText(dialog.mEditInputPhone),
                InputViewUtils.getTrimmedText(dialog.mEditSecurityCode));
    }
}
