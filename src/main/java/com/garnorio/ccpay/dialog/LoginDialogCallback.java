package com.garnorio.ccpay.dialog;

import android.content.Context;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * Callbacks for the fast-register dialog. Types 30 to 33 record which screen opened it.
 */
class LoginDialogCallback implements FastRegisterAction {
    final DialogManager this$0;
    final Context val$context;
    final SdkLoginListener val$loginCallBack;
    final String val$account;
    final String val$areaCode;
    final String val$phoneNumber;
    final int val$loginType;

    LoginDialogCallback(DialogManager dialogManager, SdkLoginListener sdkLoginListener, int i, Context context, String str, String str2, String str3) {
        this.this$0 = dialogManager;
        this.val$loginCallBack = sdkLoginListener;
        this.val$loginType = i;
        this.val$context = context;
        this.val$account = str;
        this.val$areaCode = str2;
        this.val$phoneNumber = str3;
    }

    @Override
    public void onLoginSuccess(SdkUser sdkUser) {
        this.this$0.dismissFastRegisterDialog();
        if (this.val$loginCallBack != null) {
            this.val$loginCallBack.onLoginSuccess(sdkUser);
        }
    }

    @Override
    public void onLoginCancel() {
        // The dialog reference is cleared directly here rather than through
        // dismissFastRegisterDialog.
        this.this$0.fastRegisterDialog = null;
        if (this.val$loginType == 30) {
            DialogManager.showLoginDialog(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$loginCallBack);
        } else if (this.val$loginType == 31) {
            this.this$0.loginByPhone(this.val$context, this.val$phoneNumber, this.this$0.mRegisterInfoBean, this.val$loginCallBack);
        } else if (this.val$loginType == 32 || this.val$loginType == 33) {
            this.this$0.showAccountLogin(this.val$context, this.val$account, this.val$areaCode, this.this$0.mRegisterInfoBean, this.val$loginCallBack);
        }
    }

    @Override
    public void onLoginFail(String str) {
    }

    @Override
    public void showLoading() {
        this.this$0.showLoading(this.val$context, this.val$context.getString(R.string.lion_toast_register_ing), false);
    }

    @Override
    public void dismissLoading() {
        this.this$0.dismissProgressDialog();
    }

    @Override
    public void loginByToken(String account, String password, String token, String phone) {
        this.this$0.dismissFastRegisterDialog();
        // Mode 22 always marks a fast-register token login. The flag is true only for type 30, the
        // account-login origin.
        this.this$0.loginWithType(this.val$context, account, phone, this.this$0.mRegisterInfoBean, 22, this.val$loginType == 30, this.val$loginCallBack);
    }

    @Override
    public void onClose() {
        this.this$0.dismissFastRegisterDialog();
        // Closing maps 30 to 33 back to 13 to 16. showDialogByType turns those into 30 to 33
        // again, so the user goes back and forth between the two.
        if (this.val$loginType == 30) {
            this.this$0.showForgotPasswordDialog(this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 13, this.val$loginCallBack);
        } else if (this.val$loginType == 31) {
            this.this$0.showForgotPasswordDialog(this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 14, this.val$loginCallBack);
        } else if (this.val$loginType == 32) {
            this.this$0.showForgotPasswordDialog(this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 15, this.val$loginCallBack);
        } else if (this.val$loginType == 33) {
            this.this$0.showForgotPasswordDialog(this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, 16, this.val$loginCallBack);
        }
    }
}
