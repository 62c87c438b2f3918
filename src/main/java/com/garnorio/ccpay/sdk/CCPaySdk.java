package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.bean.LoginRecord;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.protocols.LogOutAdvProtocol;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.UserInfoFactory;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkOrderInfo;

/**
 * 游戏调用的入口：初始化、登录、支付、用户中心、退出登录、退出游戏，
 * 以及宿主 onActivityResult / onRequestPermissionsResult 的转发；另管浮窗与待实名的支付。
 */
public class CCPaySdk implements SessionListener {

    /** 支付页的请求码：结果回到宿主的 onActivityResult */
    public static final int REQUEST_CODE_PAY = 1401;
    /** 订单支付页 */
    private static final String ORDER_PAGE = "com.garnorio.ccpay.app.user.MyOrderForRechargeCCActivity";

    private static CCPaySdk instance;

    private boolean mInit;
    private SdkLoginListener mLoginListener;
    /** 等待实名认证后继续的订单 */
    private SdkOrderInfo mPendingOrder;
    private Activity mPayActivity;

    public static synchronized CCPaySdk getInstance() {
        if (instance == null) {
            instance = new CCPaySdk();
        }
        return instance;
    }

    /**
     * 游戏启动时调用
     */
    public void init(Activity activity) {
        SDK.getInstance().init(activity);
        UserInfoFactory.getInstance().init(activity.getApplication());
        if (!mInit) {
            mInit = true;
            SDK.getInstance().setSessionListener(this);
            ShanyanHelper.getInstance().init(activity.getApplication());
            SyncGameTimeHelper.getInstance().init(activity.getApplication());
            SyncGameTimeHelper.getInstance().setListener(FwHelper.getInstance());
        }
    }

    /**
     * 登录：结果经 listener 交给游戏
     */
    public void login(Activity activity, SdkLoginListener listener) {
        SDK.getInstance().setActivity(activity);
        mLoginListener = listener;
        if (!ZhuanfuPreferences.getInstance().isPrivacyAgreed()) {
            DialogManager.getInstance().showPrivacyPermission(activity, new LoginPrivacyListener(activity, listener));
            return;
        }
        // 上次登录的账号：用它的登录凭证自动登录，登录中可点“切换账号”打开登录框
        LoginRecord last = ZhuanfuPreferences.getInstance().getPrevLoginRecord();
        if (last != null && !TextUtils.isEmpty(last.getToken())) {
            DialogManager.getInstance().loginPhone(activity, last.getToken(), last.getUserName(), null, new LoginResultListener(listener));
        } else {
            DialogManager.getInstance().checkLogin(activity, "", "", null, new LoginResultListener(listener));
        }
    }

    /**
     * 支付：未登录时不发起
     */
    public void pay(Activity activity, SdkOrderInfo order) {
        if (!SDK.getInstance().isLogin()) {
            ToastUtils.showShortToast(activity, "请先登录");
            return;
        }
        mPayActivity = activity;
        EntityAuthBean auth = SDK.getInstance().getEntityAuthBean();
        // 必须实名而尚未认证时先记下订单，认证完成后由 userAuthGoToPay 继续
        if (auth.mustAuth() && !auth.hasAuth()) {
            mPendingOrder = order;
            DialogManager.getInstance().showPrivacyDialog(activity, true, false, true);
            return;
        }
        startPay(activity, order);
    }

    /**
     * 实名认证完成后继续被拦下的支付
     */
    public void userAuthGoToPay() {
        if (mPendingOrder != null && mPayActivity != null) {
            SdkOrderInfo order = mPendingOrder;
            mPendingOrder = null;
            startPay(mPayActivity, order);
        }
    }

    private void startPay(Activity activity, SdkOrderInfo order) {
        AppWebNavigator.startPageForResult(activity, ORDER_PAGE, order, REQUEST_CODE_PAY);
    }

    /**
     * 打开用户中心
     */
    public void openUserCenter(Activity activity) {
        if (!SDK.getInstance().isLogin()) {
            ToastUtils.showShortToast(activity, "请先登录");
            return;
        }
        CCPayNavigator.startUserCenter(activity);
    }

    /**
     * 游戏的退出登录：游戏之后自己再调 login，页面内退出不再替它打开登录
     */
    public void logout() {
        mLoginListener = null;
        SDK.getInstance().logout();
    }

    /**
     * 页面内的切换账号：结束会话后重新打开登录
     */
    public void logout(Activity activity) {
        SDK.getInstance().logout(activity);
    }

    @Override
    public void onLogout(Activity activity) {
        SyncGameTimeHelper.getInstance().notifyLogout();
        FwHelper.getInstance().dismissFloating();
        DialogQueue.getInstance().clear();
        mPendingOrder = null;
        // 退出的账号不再自动登录：在游戏的页面上打开登录框（退出的页面可能正在关闭）
        if (activity != null && mLoginListener != null) {
            DialogManager.getInstance().checkLogin(SDK.getInstance().getActivity(), "", "", null, new LoginResultListener(mLoginListener));
        }
    }

    /**
     * 退出游戏：确认后调用 onExit
     */
    public void exit(Activity activity, View.OnClickListener onExit) {
        new LogOutAdvProtocol(activity, new ExitAdvCallback(activity, onExit)).postRequest();
    }

    /**
     * 宿主 Activity 的 onActivityResult 转给 SDK
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        CCPaySdkOL.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 宿主 Activity 的 onRequestPermissionsResult 转给 SDK
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        SDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void dismissFloating(Context context) {
        FwHelper.getInstance().dismissFloating();
    }
}
