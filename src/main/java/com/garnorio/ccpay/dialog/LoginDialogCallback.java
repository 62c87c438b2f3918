/*
 * Listener for the fast-register dialog. Success passes the user to the SDK login listener, and a
 * token login reruns loginWithType with type 22. Cancel reopens the screen the user came from, and
 * close switches to the forgot-password flow. The loginType code, 30 to 33, picks both targets: 30
 * is the account dialog, 31 is phone login, and 32 and 33 are account login. The loading callbacks
 * reuse the manager's progress dialog.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class LoginDialogCallback implements FastRegisterAction {
    final DialogManager dialogManager;
    final Context context;
    final SdkLoginListener loginCallBack;
    final String account;
    final String areaCode;
    final String phoneNumber;
    /**
     * Expected to be 30 to 33; any other value makes onLoginCancel and onClose reopen nothing.
     */
    final int loginType;

    LoginDialogCallback(DialogManager dialogManager, SdkLoginListener sdkLoginListener, int loginType, Context context, String account, String areaCode, String phoneNumber) {
        this.dialogManager = dialogManager;
        this.loginCallBack = sdkLoginListener;
        this.loginType = loginType;
        this.context = context;
        this.account = account;
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
        this.dialogManager.dismissFastRegisterDialog();
        if (this.loginCallBack != null) {
            this.loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override
    public void onLoginCancel() {
        // Only clears the manager's reference, where the other exits call
        // dismissFastRegisterDialog.
        this.dialogManager.fastRegisterDialog = null;
        if (this.loginType == 30) {
            DialogManager.showLoginDialog(this.dialogManager, this.context, this.account, this.areaCode, this.loginCallBack);
        } else if (this.loginType == 31) {
            this.dialogManager.loginByPhone(this.context, this.phoneNumber, this.dialogManager.mRegisterInfoBean, this.loginCallBack);
        } else if (this.loginType == 32 || this.loginType == 33) {
            this.dialogManager.showAccountLogin(this.context, this.account, this.areaCode, this.dialogManager.mRegisterInfoBean, this.loginCallBack);
        }
    }

    @Override
    public void onLoginFail(String str) {
    }

    @Override
    public void showLoading() {
        this.dialogManager.showLoading(this.context, this.context.getString(R.string.lion_toast_register_ing), false);
    }

    @Override
    public void dismissLoading() {
        this.dialogManager.dismissProgressDialog();
    }

    @Override
    public void loginByToken(String account, String password, String token, String phone) {
        this.dialogManager.dismissFastRegisterDialog();
        // Passes type 22, and sets the boolean only when the user came from the account dialog.
        // For example, loginType 30 gives true and 31 gives false.
        this.dialogManager.loginWithType(this.context, account, phone, this.dialogManager.mRegisterInfoBean, 22, this.loginType == 30, this.loginCallBack);
    }

    @Override
    public void onClose() {
        this.dialogManager.dismissFastRegisterDialog();
        if (this.loginType == 30) {
            // Maps 30 to 33 back to forgot-password types 13 to 16. This undoes the shift done in
            // DialogCancelHandler and ConditionalDialogCancelHandler.
            this.dialogManager.showForgotPasswordDialog(this.context, this.account, this.areaCode, this.phoneNumber, 13, this.loginCallBack);
        } else if (this.loginType == 31) {
            this.dialogManager.showForgotPasswordDialog(this.context, this.account, this.areaCode, this.phoneNumber, 14, this.loginCallBack);
        } else if (this.loginType == 32) {
            this.dialogManager.showForgotPasswordDialog(this.context, this.account, this.areaCode, this.phoneNumber, 15, this.loginCallBack);
        } else if (this.loginType == 33) {
            this.dialogManager.showForgotPasswordDialog(this.context, this.account, this.areaCode, this.phoneNumber, 16, this.loginCallBack);
        }
    }
}
