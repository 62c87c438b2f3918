/*
 * Keeps a lazily created singleton that owns the SDK's login, registration, password, loading and
 * notice dialogs, with one field per dialog kind, so most show methods first dismiss the previous
 * instance of their kind before creating and showing a new one. Login windows all go through the
 * private showLoginDialog, which remembers the register info bean and wires a
 * RegisterDialogCallback. Callback objects are built with this manager, and the package-level
 * static helpers take a manager and forward to private methods, which opens those methods to other
 * classes in the package. Privacy, warning, recharge and post-login notices are not shown directly
 * but queued in DialogQueue with a numeric priority. clear() dismisses the dialogs held in fields,
 * and onDestroy() also drops the singleton.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.garnorio.ccpay.bean.ActivityMsgInfo;
import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.bean.LoginRecord;
import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccpay.bean.RechargeNotice;
import com.garnorio.ccpay.bean.ZeroRechargeBean;
import com.garnorio.ccpay.listener.PrivacyListener;
import com.garnorio.ccpay.listener2.ChoiceListener;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.CCPaySdkOL;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;
import com.garnorio.ccpay.utils.dialogqueue.QueuedDialog;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

import java.util.List;

public class DialogManager {

    private static final String TAG = "DialogManager";

    // 单例
    public static DialogManager instance;

    // 申请单例
    public synchronized static DialogManager getInstance() {
        // getInstance is synchronized, so concurrent first calls still create one manager;
        // onDestroy sets instance back to null, and the next call builds a fresh, empty manager.
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    private DialogManager() {

    }

    // 登录dialog
    private LoginDialog loginDialog;
    // 手机号码登录
    private DlgPhoneLogin phoneLoginDialog;
    // 快速开始
    DlgFastRegister fastRegisterDialog;
    // 一键登录授权提示
    private ShanyanAuthDialog loginProgressDialog;
    // 退出账号dialog
    private NoticeDetailDialog exitAccountDialog;
    private BindPhoneDialog3 bindPhoneDialog3;
    private ForgotPasswordDialog forgotPasswordDialog;
    /**
     * Built through DialogBuilder in showPrivacyPermission rather than with a dedicated dialog
     * class.
     */
    private CommonDialog privacyPermissionDialog;
    private ResetPasswordDialog resetPasswordDialog;
    LoginPhoneDialog loginPhoneDialog;
    private FastRegisterDialog fastStartDialog;
    /**
     * Two separate loading windows exist: mDlgLoading is the generic LoadingDialog from
     * showLoading, and loadingDialog is the LoginProgressDialog used by the loginXxx methods; each
     * has its own dismiss method.
     */
    private LoadingDialog mDlgLoading;
    private LoginProgressDialog loadingDialog;
    private AccountNoticeDialog accountNoticeDialog;
    /**
     * Shown through DialogQueue at priority 90 instead of being shown directly.
     */
    private UserAuthDialog privacyDialog;
    private CompareLoginAccountDialog compareAccountDialog;
    private SubsidiaryAccountDialog userListDialog;
    private OtherUserBindPhoneDialog otherUserBindPhoneDialog;
    private BindPhoneDialog2 bindPhoneDialog2;
    private LittleRechargeDialog littleRechargeDialog;
    private ZeroRechargeDialog zeroRechargeDialog;

    /**
     * Register info from the most recent showLoginDialog call; showLogin reuses it when it reopens
     * the login box without being given a bean.
     */
    QuickRegisterInfoBean mRegisterInfoBean;

    // 操作UI的handler
    Handler mHandler = new Handler(Looper.getMainLooper());

    // 交给当前显示的登录窗口处理
    public void loginByToken(String token, String type, String phoneNumber, String extra) {
        // Checks the three login windows in a fixed order and forwards to the first one that is
        // showing; if none is showing, the token is dropped without any callback.
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.loginByToken(token, type, phoneNumber, extra);
        } else if (phoneLoginDialog != null && phoneLoginDialog.isShowing()) {
            phoneLoginDialog.loginByToken(token, type, phoneNumber, extra);
        } else if (fastRegisterDialog != null&&fastRegisterDialog.isShowing()) {
            fastRegisterDialog.loginByToken(token, type, phoneNumber, extra);
        }
    }

    /**
     * Logs, then opens the login box on tab 0 with the auth flag false; the flash-check path is
     * not taken from here.
     */
    public void checkLogin(final Context mContext, final String type, final String token, final QuickRegisterInfoBean registerInfoBean, final SdkLoginListener listener) {
        LogUtils.log(TAG, "====checkLogin====");
        showLoginWithInfo(mContext, type, token, registerInfoBean, listener);
    }

    /**
     * With no cached flash result it starts a status check and opens the phone login tab at once
     * instead of waiting; with a cached result it shows a loading dialog with an empty notice and
     * the back key not blocked, and leaves the choice of window to ShanyanCheckLoginCallback.
     */
    private void checkFlashLogin(final Context mContext, final String type, final String token, final String phoneNumber, final QuickRegisterInfoBean registerInfoBean, final SdkLoginListener listener) {
        //1.首先检测闪验是否可用
        FlashCheckResult flashCheckResult = ShanyanHelper.getInstance().getFlashInfo();
        if (flashCheckResult == null) {
            //查询闪验是否可用
            ShanyanHelper.getInstance().checkFlashStatus();
            //如果返回为空直接展示手机号和登录页
            showPhoneLogin(mContext, phoneNumber, registerInfoBean, listener);
        } else {
            // 正在请求闪验信息时显示loading
            showLoading(mContext, "", false);
            // The callback receives this manager and all original inputs, including phoneNumber,
            // so it can act on the manager once the status arrives.
            ShanyanHelper.getInstance().requestFlashStatus(new ShanyanCheckLoginCallback(this, mContext, type, token, registerInfoBean, listener, phoneNumber));
        }
    }

    // 登录框里点注册：先查闪验
    static void showRegisterDialogWithPhone(DialogManager manager, Context context, String type, String token, String phoneNumber, QuickRegisterInfoBean bean, SdkLoginListener listener) {
        // Lets other classes in the package start the private flash check on a given manager.
        manager.checkFlashLogin(context, type, token, phoneNumber, bean, listener);
    }

    /**
     * Polls the one-key login scrip cache every 50 ms on the CCPaySdkOL handler until it is cached
     * or 3000 ms have passed since timeStart. timeStart must stay the time of the first call, not
     * of each poll, or the budget restarts. Example: started at t=0 with no scrip, checks run near
     * 0, 50, 100 ms and so on, and the first check at or after 3000 ms takes the final branch even
     * without a scrip.
     */
    private void waitForOneKeyLogin(Context mContext, long timeStart, Runnable run, Runnable runnable, boolean keepLoading) {
        // 最多等待3秒钟取号
        LogUtils.log("ShanyanHelper", "waite for one key login");
        // 判断缓存是否持有授权、若没有获取到判断是否超过3秒
        boolean scripCache = OneKeyLoginManager.getInstance().getScripCache(mContext);
        // Uses >=, so a check landing exactly at 3000 ms already counts as timed out.
        boolean threeSecondsTimeOut = System.currentTimeMillis() - timeStart >= 3000;
        // 未获取且未超时则50毫秒后再判断
        if (!scripCache && !threeSecondsTimeOut) {
            // The original timeStart is passed on so all repeated polls share one 3-second budget.
            OneKeyWaitRunnable oneKeyWaitRunnable = new OneKeyWaitRunnable(this, timeStart, run, runnable);
            CCPaySdkOL.getHandler().postDelayed(oneKeyWaitRunnable, 50);
        } else {
            // Reached both when the scrip is cached and on timeout, so run and runnable cannot
            // tell from this call which one happened; keepLoading leaves mDlgLoading showing while
            // run executes.
            if (keepLoading) {
                run.run();
            } else {
                // Without keepLoading the loading dialog is closed before runnable runs, so the
                // follow-up starts with no loading window left up.
                dismissProgressDialog();
                runnable.run();
            }
        }
    }

    // 等闪验取号，最多3秒
    static void waitForOneKeyLogin(DialogManager manager, Context context, long timeStart, Runnable run, Runnable runnable, boolean keepLoading) {
        // Package-level entry for the 3-second poll; other classes in the package must supply the
        // manager to use.
        manager.waitForOneKeyLogin(context, timeStart, run, runnable, keepLoading);
    }

    /**
     * 拉起闪验登录窗
     */
    private void startOneKeyLogin(final Context mContext, final String type, final String token, final String phoneNumber, final QuickRegisterInfoBean registerInfoBean, final SdkLoginListener listener) {
        //设置授权页回调
        ShanyanHelper.getInstance().startShanyanLogin(false, "", new ShanyanAuthListener(this, listener, mContext, phoneNumber, registerInfoBean, type, token));
    }

    // 取号后拉起闪验登录窗
    static void loginByShanyanAccount(DialogManager manager, Context context, String type, String token, String phoneNumber, QuickRegisterInfoBean bean, SdkLoginListener listener) {
        // Package-level entry that opens the Shanyan one-key login page through the private
        // startOneKeyLogin.
        manager.startOneKeyLogin(context, type, token, phoneNumber, bean, listener);
    }

    /**
     * Runs the market-version check, then opens the login box on LoginDialog.TAB_PHONE with empty
     * type and token, so only the phone number and bean carry over.
     */
    private void showPhoneLogin(final Context mContext, final String phoneNumber, final QuickRegisterInfoBean registerInfoBean, final SdkLoginListener listener){
        LoginDialog.checkMarketVersion(mContext);
        // 跳转登录窗并指定显示手机登录页面
        showLoginDialog(mContext, "", "", phoneNumber, LoginDialog.TAB_PHONE, registerInfoBean, listener,false);
    }

    // 闪验不可用或取消：回到手机登录页
    static void showLoginDialogFallback(DialogManager manager, Context context, String phoneNumber, QuickRegisterInfoBean bean, SdkLoginListener listener) {
        // Package-level entry back to the phone login tab.
        manager.showPhoneLogin(context, phoneNumber, bean, listener);
    }

    // 登录
    private void showLogin(Context mContext, String type, String token, SdkLoginListener listener) {
        // 跳转登录窗
        showLoginDialog(mContext, type, token, "", 0, mRegisterInfoBean, listener, false);
    }

    // 回到登录框
    static void showLoginDialog(DialogManager manager, Context context, String type, String token, SdkLoginListener listener) {
        // Package-level entry back to the login box; it uses the stored mRegisterInfoBean, not a
        // passed bean.
        manager.showLogin(context, type, token, listener);
    }

    /**
     * Same as showLoginDialog with tab 0, no phone number and the auth flag false.
     */
    final void showLoginWithInfo(Context mContext, String type, String token,
                                 QuickRegisterInfoBean infoBean, SdkLoginListener listener) {
        showLoginWithInfoAndFlag(mContext, type, token, infoBean, listener, false);

    }

    /**
     * flag ends up in LoginDialog.setHasAuth; in this class its only caller passes false.
     */
    private void showLoginWithInfoAndFlag(Context mContext, String type, String token, QuickRegisterInfoBean infoBean, SdkLoginListener listener, boolean flag) {
        showLoginDialog(mContext, type, token, "", 0, infoBean, listener, flag);
    }

    // 显示账号登录
    final void showAccountLogin(Context context, String type, String token, QuickRegisterInfoBean bean, SdkLoginListener listener) {
        // Like showPhoneLogin, but opens on TAB_ACCOUNT and keeps type and token.
        LoginDialog.checkMarketVersion(context);
        showLoginDialog(context, type, token, "", LoginDialog.TAB_ACCOUNT, bean, listener, false);
    }


    /**
     * Central path for the login box: closes any previous login dialog and the privacy dialog,
     * stores the bean, builds a LoginDialog whose RegisterDialogCallback carries the same inputs
     * and tab, applies the auth flag and tab, shows it, then calls CCPaySdk.dismissFloating for
     * the same context.
     */
    private void showLoginDialog(final Context context, final String type,
                                 final String token, String phoneNumber,
                                 int loginType, QuickRegisterInfoBean bean,
                                 final SdkLoginListener listener, boolean flag) {
        // Dismissing first keeps at most one LoginDialog in the field, and loginByToken relies on
        // that field to find the visible window.
        dismissLoginDialog();
        dismissPrivacyDialog();
        // Stored before the dialog is built so later showLogin calls reuse this bean.
        mRegisterInfoBean = bean;
        loginDialog = new LoginDialog(context,
                type, token, phoneNumber, bean,
                new RegisterDialogCallback(this, context, type, token, listener, bean, loginType, phoneNumber));
        // The auth flag and tab are applied before show() so the dialog opens already on the
        // chosen tab.
        loginDialog.setHasAuth(flag);
        loginDialog.selectTab(loginType);
        loginDialog.show();
        CCPaySdk.getInstance().dismissFloating(context);
    }

    /**
     * Same pattern as the other dismiss methods: null check, dismiss, clear the field; an
     * exception from dismiss is printed and leaves the field set.
     */
    public void dismissLoginDialog() {
        try {
            if (loginDialog != null) {
                loginDialog.dismiss();
                loginDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissPhoneLoginDialog() {
        try {
            if (phoneLoginDialog != null) {
                phoneLoginDialog.dismiss();
                phoneLoginDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 用手机号码登录
    public void loginByPhone(final Context mContext, String phoneNumber, QuickRegisterInfoBean bean, SdkLoginListener listener) {
        // 跳转弹出手机号码版登录页面
        showPhoneLogin(mContext, phoneNumber, bean, listener);
    }

    public void dismissShanyanAuthDialog() {
        try {
            if (loginProgressDialog != null) {
                loginProgressDialog.dismiss();
                loginProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any previous authorization dialog; flashInfo and isFromOneKeyPhone go to the
     * dialog, while type, token, infoBean and listener go to ShanyanAuthCallback together with
     * this manager.
     */
    public void showShanyanAuthDialog(Context mContext, final String type, final String token, final QuickRegisterInfoBean infoBean, FlashCheckResult flashInfo, boolean isFromOneKeyPhone, final SdkLoginListener listener) {
        dismissShanyanAuthDialog();
        loginProgressDialog = new ShanyanAuthDialog(mContext, flashInfo, isFromOneKeyPhone, new ShanyanAuthCallback(this, mContext, infoBean, listener, type, token));
        loginProgressDialog.show();
        CCPaySdk.getInstance().dismissFloating(mContext);
    }

    // 登录中
    public void loginAccount(final Context mContext, final String type, final String token, final QuickRegisterInfoBean bean, final SdkLoginListener listener) {
        // Replaces any LoginProgressDialog, formats the notice string with type, and passes type,
        // token and a LoginRetryCallbackA to showLoginResult before the dialog is shown.
        dismissLoadingDialog();
        loadingDialog = new LoginProgressDialog(mContext, mContext.getString(R.string.lion_dlg_login_ing_notice, type));
        loadingDialog.showLoginResult(type, token, new LoginRetryCallbackA(this, listener, mContext, type, token, bean));
        loadingDialog.show();
    }

    /**
     * Identical to loginAccount except that the result goes to LoginRetryCallbackB.
     */
    public void loginAccountRetry(Context mContext, String type, String token, QuickRegisterInfoBean bean, SdkLoginListener listener) {
        dismissLoadingDialog();
        loadingDialog = new LoginProgressDialog(mContext, mContext.getString(R.string.lion_dlg_login_ing_notice, type));
        loadingDialog.showLoginResult(type, token, new LoginRetryCallbackB(this, listener, mContext, type, token, bean));
        loadingDialog.show();
    }

    /**
     * Uses showLoginPrompt with a credential instead of showLoginResult; the callback receives the
     * type but no token.
     */
    public void loginPhone(Context mContext, String credential, String type, QuickRegisterInfoBean bean, SdkLoginListener listener) {
        dismissLoadingDialog();
        loadingDialog = new LoginProgressDialog(mContext, mContext.getString(R.string.lion_dlg_login_ing_notice, type));
        loadingDialog.showLoginPrompt(credential, new LoginRetryCallbackC(this, listener, mContext, type, bean));
        loadingDialog.show();
    }

    /**
     * Same as loginPhone, with loginType and flag also handed to LoginTypeCallback.
     */
    public void loginWithType(Context mContext, String credential, String type, QuickRegisterInfoBean bean, int loginType, boolean flag, SdkLoginListener listener) {
        dismissLoadingDialog();
        loadingDialog = new LoginProgressDialog(mContext, mContext.getString(R.string.lion_dlg_login_ing_notice, type));
        loadingDialog.showLoginPrompt(credential, new LoginTypeCallback(this, listener, loginType, mContext, type, bean, flag));
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the notice with account, where the other login methods use type; showLoginError gets
     * both values plus a TokenLoginListener.
     */
    public void loginWithError(Context mContext, String account, String type, QuickRegisterInfoBean bean, SdkLoginListener listener) {
        dismissLoadingDialog();
        loadingDialog = new LoginProgressDialog(mContext, mContext.getString(R.string.lion_dlg_login_ing_notice, account));
        loadingDialog.showLoginError(account, type, new TokenLoginListener(this, listener, mContext, account, bean));
        loadingDialog.show();
    }

    // 找回密码
    public void showForgotPasswordDialog(Context mContext, final String type, String token, String phoneNumber, int loginType, SdkLoginListener listener) {
        dismissForgotPasswordDialog();
        forgotPasswordDialog = new ForgotPasswordDialog(mContext,
                type, phoneNumber,
                new DialogCancelHandler(this, mContext, token, loginType, listener, type, phoneNumber));
        forgotPasswordDialog.show();
    }

    /**
     * Same as showForgotPasswordDialog, with showGoLogin passed only to
     * ConditionalDialogCancelHandler.
     */
    public void showForgotPasswordWithFlag(Context mContext, final String type, String token, String phoneNumber, boolean showGoLogin, int loginType, SdkLoginListener listener) {
        dismissForgotPasswordDialog();
        forgotPasswordDialog = new ForgotPasswordDialog(mContext,
                type, phoneNumber,
                new ConditionalDialogCancelHandler(this, mContext, token, loginType, listener, showGoLogin, type, phoneNumber));
        forgotPasswordDialog.show();
    }

    public void dismissForgotPasswordDialog() {
        try {
            if (forgotPasswordDialog != null) {
                forgotPasswordDialog.dismiss();
                forgotPasswordDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示重置密码
    private void showResetPasswordDialog(Context mContext, final String type, final String token, String phoneNumber, String countryCode, int loginType, SdkLoginListener listener) {
        // countryCode is given only to the dialog; LogoutCancelCallback keeps type, token, phone
        // number, loginType and listener.
        dismissResetPasswordDialog();
        resetPasswordDialog = new ResetPasswordDialog(mContext,
                type, phoneNumber, countryCode,
                new LogoutCancelCallback(this, mContext, type, token, phoneNumber, loginType, listener));
        resetPasswordDialog.show();
    }

    // 忘记密码验证后显示重置密码
    static void showResetPassword(DialogManager manager, Context context, String type, String token, String phoneNumber, String countryCode, int loginType, SdkLoginListener listener) {
        // Package-level entry to the private reset-password dialog.
        manager.showResetPasswordDialog(context, type, token, phoneNumber, countryCode, loginType, listener);
    }

    final void dismissResetPasswordDialog() {
        try {
            if (resetPasswordDialog != null) {
                resetPasswordDialog.dismiss();
                resetPasswordDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 一键注册：短信注册成功后提示保存账号，失败转手机号注册
    public void showFastStartDialog(Context context, String phone, QuickRegisterInfoBean registerInfo, SdkLoginListener listener) {
        // registerInfo goes only to the dialog; the listener is wrapped with this manager and the
        // context in FastStartListener.
        dismissFastStartDialog();
        fastStartDialog = new FastRegisterDialog(context, phone, registerInfo, new FastStartListener(this, context, listener));
        fastStartDialog.show();
    }

    // 手机号注册，phone 为一键注册未成功的号码
    public void showLoginPhoneDialog(Context context, String phone, SdkLoginListener listener) {
        dismissLoginPhoneDialog();
        // The title comes from the register-phone string and the boolean argument is false;
        // LoginPhoneListener gets this manager, context and listener.
        loginPhoneDialog = new LoginPhoneDialog(context, context.getString(R.string.lion_text_register_phone), false, phone, new LoginPhoneListener(this, context, listener));
        loginPhoneDialog.show();
    }

    /**
     * The dialog gets the account and password to display; the SdkUser and listener are held by
     * AccountNoticeActions instead.
     */
    final void showAccountNotice(Context context, String account, String pwd, SdkUser user, SdkLoginListener listener) {
        dismissAccountNoticeDialog();
        accountNoticeDialog = new AccountNoticeDialog(context, account, pwd, new AccountNoticeActions(this, user, listener));
        accountNoticeDialog.show();
    }

    // 手机号登录
    private void dismissLoginPhoneDialog() {
        try {
            if (loginPhoneDialog != null) {
                loginPhoneDialog.dismiss();
                loginPhoneDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissFastStartDialog() {
        try {
            if (fastStartDialog != null) {
                fastStartDialog.dismiss();
                fastStartDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void dismissFastStartDialog(DialogManager manager) {
        // Package-level entry to the private dismiss method.
        manager.dismissFastStartDialog();
    }

    // 加载Dialog
    public void showLoadingWithProgress(Context context, String prompt, boolean blockBackKey, boolean showProgress) {
        // Closes any existing loading dialog first, then applies setShowProgress before show.
        dismissProgressDialog();
        if (mDlgLoading == null) {
            mDlgLoading = new LoadingDialog(context, prompt, blockBackKey).setShowProgress(showProgress);
            mDlgLoading.show();
        }
    }

    public void showLoading(Context mContext, String notice, boolean blockBackKey) {
        // 先关闭以前弹出的
        dismissProgressDialog();
        // If dismissProgressDialog threw, mDlgLoading is still set, so no new dialog is created or
        // shown by this call.
        if (mDlgLoading == null) {
            mDlgLoading = new LoadingDialog(mContext, notice, blockBackKey);
            mDlgLoading.show();
        }
    }

    /**
     * Closes the LoadingDialog opened by showLoading, showLoadingWithProgress, checkFlashLogin and
     * their aliases; waitForOneKeyLogin also calls it.
     */
    public void dismissProgressDialog() {
        try {
            if (mDlgLoading != null) {
                mDlgLoading.dismiss();
                mDlgLoading = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissAccountNoticeDialog() {
        try {
            if (accountNoticeDialog != null) {
                accountNoticeDialog.dismiss();
                accountNoticeDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void dismissAccountNoticeDialog(DialogManager manager) {
        // Package-level entry to the private dismiss method.
        manager.dismissAccountNoticeDialog();
    }

    private void dismissBindPhoneDialog2() {
        try {
            if (bindPhoneDialog2 != null) {
                bindPhoneDialog2.dismiss();
                bindPhoneDialog2 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissBindPhoneDialog3() {
        try {
            if (bindPhoneDialog3 != null) {
                bindPhoneDialog3.dismiss();
                bindPhoneDialog3 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissOtherUserBindPhoneDialog() {
        try {
            if (otherUserBindPhoneDialog != null) {
                otherUserBindPhoneDialog.dismiss();
                otherUserBindPhoneDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showFastRegisterDialog(final Context context, final String username, final String password,
                                           String phone, int tab, final SdkLoginListener listener) {
        dismissFastRegisterDialog();
        // Replaces any existing DlgFastRegister; while it is showing, loginByToken forwards tokens
        // to it.
        fastRegisterDialog = new DlgFastRegister(context);
        // LoginDialogCallback carries username, password, phone and tab along with this manager.
        fastRegisterDialog.setOnDlgFastRegisterAction(new LoginDialogCallback(this, listener, tab, context, username, password, phone));
        fastRegisterDialog.show();
    }

    // 回到快速注册（tab 30~33）
    static void showDialogForLoginType(DialogManager manager, Context context, String username, String password, String phone, int tab, SdkLoginListener listener) {
        // Package-level entry that rebuilds the fast-register window for the given tab.
        manager.showFastRegisterDialog(context, username, password, phone, tab, listener);
    }

    final void dismissFastRegisterDialog() {
        try {
            if(fastRegisterDialog != null) {
                fastRegisterDialog.dismiss();
                fastRegisterDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPrivacyDialog(Context context, boolean isRealNameAuth, boolean isAuthenticated, boolean isForce) {
        // Same as the runnable variant with no follow-up runnable.
        showPrivacyDialogWithRunnable(context, isRealNameAuth, isAuthenticated, isForce, null);
    }

    public void showPrivacyDialogWithRunnable(Context context, boolean isRealNameAuth, boolean isAuthenticated,
                                              boolean isForce, Runnable runnable) {
        // isRealNameAuth is passed twice, so the close control is shown exactly when real-name
        // auth is requested.
        showPrivacyDialogInternal(context,
                isRealNameAuth,
                isRealNameAuth,
                isAuthenticated,
                isForce,
                runnable);
    }

    public void showPrivacyDialogInternal(Context context, boolean isRealNameAuth,
                                          boolean showTop, boolean isAuthenticated, boolean isForce, Runnable runnable) {
        // An older privacy dialog is dismissed through the queue, and the queue's priority-90
        // entries are removed, before the new one is queued at that same priority.
        if (privacyDialog != null) {
            DialogQueue.getInstance().dismissDialog(privacyDialog);
            DialogQueue.getInstance().removeByPriority(90);
        }
        // isAuthenticated maps to setAuthForced, isForce to setCancelable2 and showTop to
        // setShowClose; AuthResultCallback receives isRealNameAuth, the context and the runnable.
        privacyDialog = new UserAuthDialog(context)
                .setAuthForced(isAuthenticated)
                .setCancelable2(isForce)
                .setShowClose(showTop)
                .setCallback(new AuthResultCallback(this, isRealNameAuth, context, runnable));
        // The dismiss listener is given this manager; its 90 matches the queue priority used
        // below.
        privacyDialog.setOnDismissListener(new ReportDismiss90Listener(this));
        DialogQueue.getInstance().showDialog(new QueuedDialog(90, privacyDialog));
    }

    public void showPrivacyDialogCancelable(Context mContext, boolean mustAuth) {
        // Example: showPrivacyDialogCancelable(ctx, false) ends in showPrivacyDialogInternal(ctx,
        // true, true, true, false, null), giving setAuthForced(true), setCancelable2(false) and
        // setShowClose(true).
        showPrivacyDialog(mContext, true, true, mustAuth);
    }

    public void showPrivacyDialogCancelableWithRunnable(Context mContext, boolean mustAuth, Runnable callback) {
        showPrivacyDialogWithRunnable(mContext, true, true, mustAuth, callback);
    }

    private void dismissPrivacyDialog() {
        try {
            privacyDialog.dismiss();
            privacyDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 提示账号信息
    public void showCompareLoginAccount(Context context, LoginRecord[] records) {
        dismissCompareAccountDialog();
        compareAccountDialog = new CompareLoginAccountDialog(context, records, new DismissRestoreListener(this));
        // Queued at priority 30; DismissRestoreListener receives this manager.
        DialogQueue.getInstance().showDialog(new QueuedDialog(30, compareAccountDialog));
    }

    final void dismissCompareAccountDialog() {
        // Dismissed through DialogQueue rather than directly, and with no try/catch, unlike the
        // other dismiss methods.
        if (compareAccountDialog != null) {
            DialogQueue.getInstance().dismissDialog(compareAccountDialog);
            compareAccountDialog = null;
        }
    }

    public void showPrivacyPermission(Context mContext, final PrivacyListener listener) {
        dismissPrivacyPermissionDialog();
        // Built with DialogBuilder: left-aligned privacy notice, agree and disagree labels,
        // setCancelable(false), and each button routed to the PrivacyListener through a small
        // wrapper holding this manager.
        privacyPermissionDialog = new DialogBuilder(mContext)
                .setTitle(mContext.getString(R.string.lion_dlg_privacy_permission_title))
                .setMessage(InputViewUtils.buildPrivacyNotice(mContext))
                .setGravity(Gravity.LEFT)
                .setNegativeText(mContext.getString(R.string.lion_dlg_privacy_permission_disagree))
                .setPositiveText(mContext.getString(R.string.lion_dlg_privacy_permission_agree))
                .setCancelable(false)
                .setHasNegativeButton(false)
                .setPositiveListener(new AgreeClickListener(this, listener))
                .setNegativeListener(new DisagreeClickListener(this, listener))
                .build();
        privacyPermissionDialog.show();
    }

    final void dismissPrivacyPermissionDialog() {
        try {
            if (privacyPermissionDialog != null) {
                privacyPermissionDialog.dismiss();
                privacyPermissionDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSubsidiaryAccounts(Context mContext, SdkUser user, List users, boolean showChevrons, ChoiceListener listener) {
        // Queued at priority 24, with ReportDismiss24Listener matching that priority; the field
        // holds the newest dialog.
        userListDialog = new SubsidiaryAccountDialog(mContext, user, showChevrons, users, listener);
        userListDialog.setOnDismissListener(new ReportDismiss24Listener(this));
        DialogQueue.getInstance().showDialog(new QueuedDialog(24, userListDialog));
    }

    // 关闭子账号登录弹窗
    public void dismissUserListDialog() {
        try {
            if (userListDialog != null) {
                userListDialog.dismiss();
                userListDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示退出帐号
    public void showExitAccountDialog(final Context mContext) {
        // The sure button goes to LogoutClickListener, which holds this manager and the context;
        // the close control is made visible.
        exitAccountDialog = new NoticeDetailDialog(mContext);
        exitAccountDialog.setCloseVisible(true);
        exitAccountDialog.setTitle(mContext.getString(R.string.lion_text_exit_account));
        exitAccountDialog.setSureListener(new LogoutClickListener(this, mContext));
        exitAccountDialog.setSureText(mContext.getString(R.string.lion_text_exit));
        String exitAccount = mContext.getString(R.string.lion_text_exit_account_notice);
        exitAccountDialog.setContentText(exitAccount);
        exitAccountDialog.show();
    }

    /**
     * finishActivity casts the context to Activity; any exception, including one from that cast,
     * is swallowed without logging.
     */
    private void dismissExitAccountDialog(Context mContext, boolean finishActivity) {
        try {
            if (exitAccountDialog != null) {
                exitAccountDialog.dismiss();
                exitAccountDialog = null;
            }
            if (finishActivity) {
                ((Activity) mContext).finish();
            }

        } catch (Exception e) {

        }
    }

    /**
     * 退出账号的确认：关闭退出框，finishActivity 为 true 时关闭所在页面
     */
    static void setLoggingOut(DialogManager manager, Context context, boolean finishActivity) {
        // Package-level entry used to close the exit dialog and optionally finish the page.
        manager.dismissExitAccountDialog(context, finishActivity);
    }

    // 显示警告信息
    public void showWarningDialog(Context context, final String warning) {
        // Not kept in a field, so clear() cannot reach it; only DialogQueue holds it, at priority
        // 80.
        CommonDialog warningDialog = new DialogBuilder(context)
                .setTitle(context.getString(R.string.lion_dlg_warm_prompt))
                .setMessage(warning)
                .setGravity(Gravity.LEFT)
                .setShowCloseButton(true)
                .setPositiveText(context.getString(R.string.lion_dlg_i_known))
                .setCancelable(false)
                .setHasNegativeButton(true)
                .build();
        warningDialog.setOnDismissListener(new ReportDismiss80Listener(this));
        DialogQueue.getInstance().showDialog(new QueuedDialog(80, warningDialog));
    }

    // 重设密码
    public void showResetPasswordDialog2(Context mContext, String prompt) {
        ResetPasswordDialog2 dialog = new ResetPasswordDialog2(mContext, prompt);
        // Queued at priority 95 and likewise not kept in a field.
        dialog.setOnDismissListener(new BindDismissStatsListener95(this));
        DialogQueue.getInstance().showDialog(new QueuedDialog(95, dialog));
    }

    // 小额充值
    public void showLittleRecharge(Context mContext, RechargeNotice notice) {
        // Both recharge dialogs use priority 22 and are kept in fields so dismissRechargeDialogs
        // can close them.
        littleRechargeDialog = new LittleRechargeDialog(mContext, notice);
        littleRechargeDialog.setOnDismissListener(new BindDismissStatsListener22A(this));
        DialogQueue.getInstance().showDialog(new QueuedDialog(22, littleRechargeDialog));
    }

    // 首冲0元
    public void showZeroRecharge(Context context, ZeroRechargeBean zeroRechargeBean, boolean specialCase) {
        zeroRechargeDialog = new ZeroRechargeDialog(context, zeroRechargeBean, specialCase);
        zeroRechargeDialog.setOnDismissListener(new BindDismissStatsListener22B(this));
        DialogQueue.getInstance().showDialog(new QueuedDialog(22, zeroRechargeDialog));
    }

    // 登录后的活动提示
    public void showActivityNotice(Context context, ActivityMsgInfo info) {
        // The activity and welfare dialogs pass QueuedDismissAction with their own priority, 21
        // and 20, instead of a dismiss listener, and are not kept in fields.
        ActivityDialog dialog = new ActivityDialog(context).setOnDialogDismissAction(new QueuedDismissAction(21));
        dialog.setActivityBean(info);
        DialogQueue.getInstance().showDialog(new QueuedDialog(21, dialog));
    }

    // 登录后的福利：返利活动与优惠券
    public void showWelfare(Context context, List rebates, List coupons) {
        WelfareDialog dialog = new WelfareDialog(context).setDismissAction(new QueuedDismissAction(20));
        dialog.setRebateList(rebates);
        dialog.setCouponList(coupons);
        DialogQueue.getInstance().showDialog(new QueuedDialog(20, dialog));
    }

    /**
     * Both dismissals share one try block, so an exception on the first leaves the second open;
     * exceptions here are not logged.
     */
    public void dismissRechargeDialogs() {
        try {
            if (littleRechargeDialog != null) {
                littleRechargeDialog.dismiss();
                littleRechargeDialog = null;
            }
            if (zeroRechargeDialog != null) {
                zeroRechargeDialog.dismiss();
                zeroRechargeDialog = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Closes the three login windows, then finishes the Shanyan authorization activity.
     */
    public void dismissAllAndFinishAuth() {
        dismissLoginDialog();
        dismissPhoneLoginDialog();
        dismissShanyanAuthDialog();
        ShanyanHelper.getInstance().finishAuthActivity();
    }

    public void onDestroy() {
        // Dialogs are dismissed before the singleton is dropped; a later getInstance() returns a
        // new, empty manager.
        clear();
        instance = null;
    }

    public void clear() {
        // Dismisses the dialogs held in fields one by one; dialogs held only by DialogQueue, such
        // as the warning, reset-password-2, activity and welfare dialogs, are not touched.
        dismissForgotPasswordDialog();
        dismissResetPasswordDialog();
        dismissLoginPhoneDialog();
        dismissLoadingDialog();
        dismissFastStartDialog();//快速开始
        dismissLoginDialog();
        dismissPhoneLoginDialog();
        dismissProgressDialog();
        dismissAccountNoticeDialog();
        dismissPrivacyDialog();
        dismissShanyanAuthDialog();
        dismissCompareAccountDialog();
        dismissBindPhoneDialog2();
        dismissBindPhoneDialog3();
        dismissOtherUserBindPhoneDialog();
        dismissUserListDialog();
        dismissRechargeDialogs();
    }

    // Other packages ask for the loading dialog under these names.
    public void showProgressDialog(Context context, String notice, boolean blockBackKey) {
        // Both aliases forward to showLoading unchanged.
        showLoading(context, notice, blockBackKey);
    }

    public void showLoadingDialog(Context context, String notice, boolean blockBackKey) {
        showLoading(context, notice, blockBackKey);
    }

    /**
     * 子账号弹窗里切换账号：退出当前账号，登录框随之回来
     */
    public void switchAccount(Context context) {
        // Closes the sub-account list before logout; the context must be an Activity because
        // logout is passed one through a cast.
        dismissUserListDialog();
        SDK.getInstance().logout((Activity) context);
    }
}
