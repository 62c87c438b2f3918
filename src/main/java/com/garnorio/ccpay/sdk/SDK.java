package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.network.protocols.LogOutAdvProtocol;
import com.garnorio.ccpay.utils.AppLaunchUtils;
import com.garnorio.ccpay.utils.DeviceInfo;
import com.garnorio.ccpay.utils.PermissionHelper;
import com.garnorio.ccpay.utils.UserDeviceInfo;
import com.garnorio.ccpay.utils.session.BackgroundOfflineHelper;
import com.garnorio.ccpay.utils.session.OnlineHeartBeatHelper;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.OnPermissionsListener;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkOrderInfo;
import com.garnorio.ccsdk.SdkUser;

import java.lang.ref.WeakReference;

/**
 * SDK 的会话与状态：应用、游戏id、当前登录用户、绑定手机、实名状态
 */
public class SDK {

    private static final int SDK_VERSION_CODE = 18;
    private static final String SDK_VERSION_NAME = "1.6.5";
    private static final String SDK_VERSION_PKG = "com.garnorio.ccpay.sdk";

    /** 支付页的请求码：结果回到宿主的 onActivityResult */
    public static final int REQUEST_CODE_PAY = 1401;

    private static SDK instance;

    private Application mApplication;
    private int mAppId;
    private SdkUser mSdkUser;
    private String mPhone;
    private EntityAuthBean mEntityAuthBean = new EntityAuthBean();
    private SdkLoginListener mLoginListener;
    private AccountItem mSubsidiary;
    private BackgroundOfflineHelper mOfflineHelper;
    /** 存储权限的申请，结果由宿主的 onRequestPermissionsResult 转回 */
    private final PermissionHelper mPermissionHelper = new PermissionHelper();
    private WeakReference<Activity> mActivity = new WeakReference<>(null);

    private SDK() {
    }

    public static synchronized SDK getInstance() {
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    /**
     * 游戏启动时调用一次
     */
    public void init(Context context) {
        if (context instanceof Activity) {
            mActivity = new WeakReference<>((Activity) context);
        }
        mApplication = (Application) context.getApplicationContext();
        mAppId = AppLaunchUtils.getAppId(mApplication);
        UserDeviceInfo.getInstance().init(mApplication);
        DeviceInfo.getInstance(mApplication);
        if (mOfflineHelper == null) {
            mOfflineHelper = new BackgroundOfflineHelper();
            mOfflineHelper.register(mApplication);
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    public int getAppId() {
        return mAppId;
    }

    /**
     * 登录：结果经 listener 交给游戏
     */
    public void login(Activity activity, SdkLoginListener listener) {
        mActivity = new WeakReference<>(activity);
        mLoginListener = listener;
    }

    /**
     * 登录成功：记下用户，开始会话
     */
    public void onLoginSuccess(SdkUser user) {
        mSdkUser = user;
        mPhone = null;
        mSubsidiary = null;
        mEntityAuthBean = new EntityAuthBean();
        OnlineHeartBeatHelper.getInstance().init();
    }

    /**
     * 游戏最近交给 SDK 的页面（弹窗显示在它上面）
     */
    public Activity getActivity() {
        return mActivity.get();
    }

    public boolean isLogin() {
        return mSdkUser != null;
    }

    public SdkUser getSdkUser() {
        return mSdkUser;
    }

    public String getUserId() {
        return mSdkUser == null ? "" : mSdkUser.primaryUid;
    }

    public String getUserName() {
        return mSdkUser == null ? "" : mSdkUser.primaryUserName;
    }

    public String getPhone() {
        return mPhone;
    }

    public void updatePhone(String phone) {
        mPhone = phone;
    }

    /**
     * 当前小号（未选时为 null）
     */
    public AccountItem getSubsidiary() {
        return mSubsidiary;
    }

    public String getSubsidiaryId() {
        return mSubsidiary == null ? "" : mSubsidiary.id;
    }

    public void switchSubsidiary(AccountItem item) {
        mSubsidiary = item;
    }

    public EntityAuthBean getEntityAuthBean() {
        return mEntityAuthBean;
    }

    public int getSdkVersionCode() {
        return SDK_VERSION_CODE;
    }

    public String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }

    public String getSdkVersionPkg() {
        return SDK_VERSION_PKG;
    }

    /**
     * 退出登录：结束会话，清掉登录状态
     */
    public void logout() {
        if (isLogin()) {
            OnlineHeartBeatHelper.getInstance().uninit();
        }
        mSdkUser = null;
        mPhone = null;
        mSubsidiary = null;
        mEntityAuthBean = new EntityAuthBean();
    }

    /**
     * 支付：未登录时不发起
     */
    public void pay(Activity activity, SdkOrderInfo order) {
        if (!isLogin()) {
            ToastUtils.showShortToast(activity, "请先登录");
            return;
        }
        CCPaySdk.getInstance().pay(activity, order);
    }

    /**
     * 打开用户中心
     */
    public void openUserCenter(Activity activity) {
        if (!isLogin()) {
            ToastUtils.showShortToast(activity, "请先登录");
            return;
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
        mPermissionHelper.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * 申请读写存储权限
     */
    public void requestStoragePermission(Activity activity, int requestCode, OnPermissionsListener listener) {
        mPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, listener);
    }

    /**
     * 页面内退出（切换账号、注销等）：结束会话后重新打开登录
     */
    public void logout(Activity activity) {
        logout();
        if (mLoginListener != null) {
            login(activity, mLoginListener);
        }
    }
}
