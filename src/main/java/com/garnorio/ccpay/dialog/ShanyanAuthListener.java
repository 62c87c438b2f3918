/*
 * Maps events from the Shanyan one-key auth page onto DialogManager flows. Success goes to the SDK
 * login listener, and opening the page hides the floating view and the progress dialog. A failure
 * or a primary click falls back to the login dialog, and a secondary click opens forgot-password.
 * Back press cancels the login and shows the floating view again. The failure and secondary paths
 * finish the auth activity first; the primary path does not.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.Context;

import com.garnorio.ccpay.LoginCallback;
import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.FwHelper;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class ShanyanAuthListener implements LoginCallback {
    final DialogManager dialogManager;
    final SdkLoginListener loginCallBack;
    final Context context;
    final String phoneNumber;
    final QuickRegisterInfoBean registerInfoBean;
    final String account;
    final String areaCode;

    ShanyanAuthListener(DialogManager dialogManager, SdkLoginListener sdkLoginListener, Context context, String phoneNumber, QuickRegisterInfoBean quickRegisterInfoBean, String account, String areaCode) {
        this.dialogManager = dialogManager;
        this.loginCallBack = sdkLoginListener;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.registerInfoBean = quickRegisterInfoBean;
        this.account = account;
        this.areaCode = areaCode;
    }

    @Override // com.garnorio.ccpay.LoginCallback
    public void onLoginSuccess(SdkUser shanyanUser) {
        LogUtils.log("ShanyanHelper", "shanyan", "onLoginSuccess");
        // A null listener means the success is only logged.
        if (this.loginCallBack != null) {
            this.loginCallBack.onLoginSuccess(shanyanUser);
        }
    }

    @Override // com.garnorio.ccpay.LoginCallback
    public void onAuthPageOpenFinished() {
        LogUtils.log("ShanyanHelper", "shanyan", "openLoginAuthActivity");
        CCPaySdk.getInstance().dismissFloating(this.context);
        this.dialogManager.dismissProgressDialog();
    }

    @Override // com.garnorio.ccpay.LoginCallback
    public void onLoginFailed() {
        LogUtils.log("ShanyanHelper", "shanyan", "onOtherLoginType");
        // Finishes the auth activity, then opens the fallback login dialog and shows a long toast.
        ShanyanHelper.getInstance().finishAuthActivity();
        DialogManager.showLoginDialogFallback(this.dialogManager, this.context, this.phoneNumber, this.registerInfoBean, this.loginCallBack);
        ToastUtils.showLongToast(this.context, "未获取到本机号码~请重试");
    }

    @Override // com.garnorio.ccpay.LoginCallback
    public void onPrimaryClick() {
        LogUtils.log("ShanyanHelper", "shanyan", "onFinishAuthActivity");
        // Does not call finishAuthActivity, unlike onLoginFailed and onSecondaryClick.
        DialogManager.showLoginDialogFallback(this.dialogManager, this.context, this.phoneNumber, this.registerInfoBean, this.loginCallBack);
    }

    @Override // com.garnorio.ccpay.LoginCallback
    public void onSecondaryClick() {
        LogUtils.log("ShanyanHelper", "shanyan", "onForgetPwd");
        ShanyanHelper.getInstance().finishAuthActivity();
        // Type 17 opens the forgot-password flow with an empty phone number. It uses the manager
        // singleton, not dialogManager.
        DialogManager.getInstance().showForgotPasswordDialog(this.context, this.account, this.areaCode, "", 17, this.loginCallBack);
    }

    @Override // com.garnorio.ccpay.LoginCallback
    public void onBackPressed() {
        LogUtils.log("ShanyanHelper", "shanyan", "onBackPressed");
        // Cancel is reported before the floating view is shown. The floating view is still shown
        // with a null listener.
        if (this.loginCallBack != null) {
            this.loginCallBack.onLoginCancel();
        }
        // The context must be an Activity, or this cast throws. The floating view gets code 3 and
        // the same listener.
        FwHelper.getInstance().showFloating((Activity) this.context, 3, this.loginCallBack);
    }
}
