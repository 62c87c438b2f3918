/*
 * Listener for the login dialog. Most exits first dismiss the login dialog and then hand off to a
 * DialogManager flow: forgot password, error handling, token login, notice, register, or success
 * to the SDK listener. Cancel instead shows a progress dialog and posts two delayed tasks on the
 * manager's handler. The mode field picks the type code for token login.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class RegisterDialogCallback implements LoginDialogListener2 {
    final DialogManager dialogManager;
    final Context context;
    final String account;
    final String areaCode;
    final SdkLoginListener loginCallBack;
    final QuickRegisterInfoBean registerInfoBean;
    /**
     * Compared with LoginDialog.TAB_ACCOUNT: the account tab gives type 20 in loginWithType, and
     * any other mode gives 21.
     */
    final int mode;
    final String phoneNumber;

    RegisterDialogCallback(DialogManager dialogManager, Context context, String account, String areaCode, SdkLoginListener sdkLoginListener, QuickRegisterInfoBean quickRegisterInfoBean, int mode, String phoneNumber) {
        this.dialogManager = dialogManager;
        this.context = context;
        this.account = account;
        this.areaCode = areaCode;
        this.loginCallBack = sdkLoginListener;
        this.registerInfoBean = quickRegisterInfoBean;
        this.mode = mode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
    }

    @Override
    public void onBackToLogin() {
        this.dialogManager.dismissLoginDialog();
        // Opens forgot-password with type 11 and an empty phone. Both cancel handlers route type
        // 11 back to showLoginDialog.
        this.dialogManager.showForgotPasswordDialog(this.context, this.account, this.areaCode, "", 11, this.loginCallBack);
    }

    @Override
    public void onLoginError(String errorCode, String msg) {
        this.dialogManager.dismissLoginDialog();
        this.dialogManager.loginAccount(this.context, errorCode, msg, this.registerInfoBean, this.loginCallBack);
    }

    @Override
    public void onCancelLogin() {
        this.dialogManager.showLoadingWithProgress(this.context, this.context.getString(R.string.lion_dlg_loading), false, false);
        // After 200 ms, ShowNoticeRunnable opens the auth page, and after 3000 ms,
        // DelayedDismissRunnable closes the progress dialog. Both are posted to mHandler, so they
        // run in delay order.
        HandlerUtils.postRunnableDelayed(this.dialogManager.mHandler, new DelayedDismissRunnable(this), 3000);
        HandlerUtils.postRunnableDelayed(this.dialogManager.mHandler, new ShowNoticeRunnable(this), 200);
    }

    @Override
    public void loginByToken(String account, String password, String token, String areaCode) {
        this.dialogManager.dismissLoginDialog();
        // The boolean argument is fixed to true here, while LoginDialogCallback sets it only for
        // type 30.
        this.dialogManager.loginWithType(this.context, account, areaCode, this.registerInfoBean, this.mode == LoginDialog.TAB_ACCOUNT ? 20 : 21, true, this.loginCallBack);
    }

    @Override
    public void onLoginNotice(String title, String content) {
        this.dialogManager.dismissLoginDialog();
        this.dialogManager.loginWithError(this.context, title, content, this.registerInfoBean, this.loginCallBack);
    }

    @Override
    public void onRegisterClick() {
        this.dialogManager.dismissLoginDialog();
        DialogManager.showRegisterDialogWithPhone(this.dialogManager, this.context, this.account, this.areaCode, this.phoneNumber, this.registerInfoBean, this.loginCallBack);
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
    public void onLoginSucceeded(SdkUser user) {
        this.dialogManager.dismissLoginDialog();
        // loginCallBack must be non-null here, because it is called directly.
        this.loginCallBack.onLoginSuccess(user);
    }
}
