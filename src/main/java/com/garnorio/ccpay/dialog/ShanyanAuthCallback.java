/*
 * Callbacks from an authorization page, each logged and then mapped onto a DialogManager flow.
 * Opening the page closes the progress dialog. Failure and closing the page both dismiss the auth
 * dialog and fall back to phone login, with a toast only on failure. The forgot-password action
 * opens the forgot-password dialog with the stored account and password. Back reports a cancel and
 * shows the floating view. Success dismisses the auth dialog and forwards the user. Constructor
 * values are kept only to pass into these follow-up screens.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.Context;

import com.garnorio.ccpay.LoginCallback;
import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccpay.sdk.FwHelper;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

class ShanyanAuthCallback implements LoginCallback {
    final DialogManager owner;

    ShanyanAuthCallback(DialogManager dialogManager,
                        Context context,
                        QuickRegisterInfoBean registerInfoBean,
                        SdkLoginListener callBack,
                        String account,
                        String password) {
        owner = dialogManager;
        this.context = context;
        this.registerInfoBean = registerInfoBean;
        this.loginCallBack = callBack;
        this.account = account;
        this.password = password;
    }

    private Context context;
    private QuickRegisterInfoBean registerInfoBean;
    private SdkLoginListener loginCallBack;
    private String account;
    private String password;

    /**
     * 拉起授权页成功回调
     */
    @Override
    public void onAuthPageOpenFinished() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "openLoginAuthActivity");
        // Only the progress dialog is closed here; the auth dialog is not dismissed.
        owner.dismissProgressDialog();
    }

    /**
     * 其他登录方式点击回调
     */
    @Override
    public void onLoginFailed() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onOtherLoginType");
        owner.dismissShanyanAuthDialog();
        // Falls back to the phone login page with an empty number, so nothing is prefilled.
        owner.loginByPhone(context, "", registerInfoBean, loginCallBack);
        ToastUtils.showLongToast(context, "未获取到本机号码~请重试");
    }

    /**
     * 授权页销毁回调
     */
    @Override
    public void onPrimaryClick() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onFinishAuthActivity");
        // Closing the auth page also falls back to the phone login page, but shows no toast.
        owner.dismissShanyanAuthDialog();
        owner.loginByPhone(context, "", registerInfoBean, loginCallBack);
    }

    /**
     * 忘记密码回调
     */
    @Override
    public void onSecondaryClick() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onForgetPwd");
        owner.dismissShanyanAuthDialog();
        // Opens forgot password with the saved account; type 18 brings the user back here on
        // cancel.
        DialogManager.getInstance().showForgotPasswordDialog(context, account, password, "", 18, loginCallBack);
    }

    /**
     * 返回按钮点击回调
     */
    @Override
    public void onBackPressed() {
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onBackPressed");
        // Back does not dismiss the auth dialog; it reports the cancel first, then shows the
        // floating view with mode 4.
        if (loginCallBack != null) {
            loginCallBack.onLoginCancel();
        }
        // context must be an Activity, or this cast throws ClassCastException.
        FwHelper.getInstance().showFloating((Activity) context, 4, loginCallBack);
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        // user must be non-null, since its primaryUserName is read for the log before anything
        // else.
        LogUtils.log("ShanyanHelper", "DlgLocalSYAuthLogin", "onLoginSuccess", "userName:" + user.primaryUserName);
        owner.dismissShanyanAuthDialog();
        if (loginCallBack != null) {
            loginCallBack.onLoginSuccess(user);
        }
    }
}
