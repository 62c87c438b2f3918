package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * Callbacks for the login dialog. Most handlers close it before moving on, but the loading and
 * cancel handlers leave it open.
 */
class RegisterDialogCallback implements LoginDialogListener2 {
    final DialogManager this$0;
    final Context val$context;
    final String val$account;
    final String val$areaCode;
    final SdkLoginListener val$loginCallBack;
    final QuickRegisterInfoBean val$registerInfoBean;
    final int val$mode;
    final String val$phoneNumber;

    RegisterDialogCallback(DialogManager dialogManager, Context context, String str, String str2, SdkLoginListener sdkLoginListener, QuickRegisterInfoBean quickRegisterInfoBean, int i, String str3) {
        this.this$0 = dialogManager;
        this.val$context = context;
        this.val$account = str;
        this.val$areaCode = str2;
        this.val$loginCallBack = sdkLoginListener;
        this.val$registerInfoBean = quickRegisterInfoBean;
        this.val$mode = i;
        this.val$phoneNumber = str3;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
    }

    @Override
    public void onBackToLogin() {
        this.this$0.dismissLoginDialog();
        // Type 11 opens account login with an empty phone number.
        this.this$0.showForgotPasswordDialog(this.val$context, this.val$account, this.val$areaCode, "", 11, this.val$loginCallBack);
    }

    @Override
    public void onLoginError(String errorCode, String msg) {
        this.this$0.dismissLoginDialog();
        this.this$0.loginAccount(this.val$context, errorCode, msg, this.val$registerInfoBean, this.val$loginCallBack);
    }

    @Override
    public void onCancelLogin() {
        this.this$0.showLoadingWithProgress(this.val$context, this.val$context.getString(R.string.lion_dlg_loading), false, false);
        // The 3000 ms dismissal is a backstop in case the auth screen never closes the progress
        // dialog.
        HandlerUtils.postRunnableDelayed(this.this$0.mHandler, new DelayedDismissRunnable(this), 3000);
        // The auth screen opens 200 ms after the progress dialog, well before the 3000 ms
        // dismissal.
        HandlerUtils.postRunnableDelayed(this.this$0.mHandler, new ShowNoticeRunnable(this), 200);
    }

    @Override
    public void loginByToken(String account, String password, String token, String areaCode) {
        this.this$0.dismissLoginDialog();
        // Mode 20 is used for the account tab and 21 for any other tab.
        this.this$0.loginWithType(this.val$context, account, areaCode, this.val$registerInfoBean, this.val$mode == LoginDialog.TAB_ACCOUNT ? 20 : 21, true, this.val$loginCallBack);
    }

    @Override
    public void onLoginNotice(String title, String content) {
        this.this$0.dismissLoginDialog();
        this.this$0.loginWithError(this.val$context, title, content, this.val$registerInfoBean, this.val$loginCallBack);
    }

    @Override
    public void onRegisterClick() {
        this.this$0.dismissLoginDialog();
        DialogManager.showRegisterDialogWithPhone(this.this$0, this.val$context, this.val$account, this.val$areaCode, this.val$phoneNumber, this.val$registerInfoBean, this.val$loginCallBack);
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
    public void onLoginSucceeded(SdkUser user) {
        this.this$0.dismissLoginDialog();
        // Unlike the other handlers, this one does not check the listener for null, so a null
        // listener throws here.
        this.val$loginCallBack.onLoginSuccess(user);
    }
}
