package com.garnorio.ccpay.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.bean.LoginRecord;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.utils.AppLaunchUtils;
import com.garnorio.ccpay.utils.DeviceInfo;
import com.garnorio.ccpay.utils.PermissionHelper;
import com.garnorio.ccpay.utils.UserDeviceInfo;
import com.garnorio.ccpay.utils.UserInfoFactory;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.session.BackgroundOfflineHelper;
import com.garnorio.ccpay.utils.session.OnlineHeartBeatHelper;
import com.garnorio.ccsdk.OnPermissionsListener;
import com.garnorio.ccsdk.SdkUser;

import java.lang.ref.WeakReference;

/**
 * SDK 的会话与状态：应用、游戏id、当前登录用户、绑定手机、小号、实名状态
 */
public class SDK {

    private static final int SDK_VERSION_CODE = 18;
    private static final String SDK_VERSION_NAME = "1.6.5";
    private static final String SDK_VERSION_PKG = "com.garnorio.ccpay.sdk";

    private static SDK instance;

    private Application mApplication;
    private int mAppId;
    private SdkUser mSdkUser;
    private String mPhone;
    private EntityAuthBean mEntityAuthBean = new EntityAuthBean();
    private AccountItem mSubsidiary;
    private BackgroundOfflineHelper mOfflineHelper;
    private SessionListener mSessionListener;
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
     * 记下应用与游戏id，采集设备标识，开始监视切到后台
     */
    public void init(Context context) {
        if (context instanceof Activity) {
            mActivity = new WeakReference<>((Activity) context);
        }
        Application application = (Application) context.getApplicationContext();
        // the watcher belongs to the application it was registered on
        boolean newApplication = application != mApplication;
        mApplication = application;
        mAppId = AppLaunchUtils.getAppId(mApplication);
        UserDeviceInfo.getInstance().init(mApplication);
        DeviceInfo.getInstance(mApplication);
        if (mOfflineHelper == null || newApplication) {
            mOfflineHelper = new BackgroundOfflineHelper();
            mOfflineHelper.register(mApplication);
        }
    }

    void setSessionListener(SessionListener listener) {
        mSessionListener = listener;
    }

    public Application getApplication() {
        return mApplication;
    }

    public int getAppId() {
        return mAppId;
    }

    /**
     * 游戏最近交给 SDK 的页面（弹窗显示在它上面）
     */
    public Activity getActivity() {
        return mActivity.get();
    }

    void setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 登录成功：记下用户，开始心跳
     */
    public void onLoginSuccess(SdkUser user) {
        mSdkUser = user;
        mPhone = null;
        mSubsidiary = null;
        mEntityAuthBean = new EntityAuthBean();
        // prompts queued for an earlier session must not hold back this one's
        DialogQueue.getInstance().clear();
        OnlineHeartBeatHelper.getInstance().init();
        // this login (the pending one its login request recorded, with its login type) against
        // the last one: another account than last time is told
        UserInfoFactory records = UserInfoFactory.getInstance();
        LoginRecord[] switched = records.getSwitchedUsers();
        records.promotePendingUser();
        if (switched != null && getActivity() != null) {
            DialogManager.getInstance().showCompareLoginAccount(getActivity(), switched);
        }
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

    /**
     * 登录后载入的配置带来的实名信息
     */
    public void setEntityAuthBean(EntityAuthBean entityAuthBean) {
        mEntityAuthBean = entityAuthBean;
    }

    /**
     * 打开福利卡购买页
     */
    public void startWelfareCardActivity(Context context) {
        CCPayNavigator.startWelfareCardBuy(context);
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
     * 申请读写存储权限
     */
    public void requestStoragePermission(Activity activity, int requestCode, OnPermissionsListener listener) {
        mPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, listener);
    }

    /**
     * SDK 的权限申请（结果由宿主和 SDK 页面转回），相机权限也经它申请
     */
    public PermissionHelper getPermissionHelper() {
        return mPermissionHelper;
    }

    /**
     * 宿主 Activity 的权限结果转到这里
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        mPermissionHelper.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * 退出登录：结束会话，清掉登录状态
     */
    public void logout() {
        endSession(null);
    }

    /**
     * 页面内退出（切换账号、注销等）：结束会话后在该页面上重新打开登录
     */
    public void logout(Activity activity) {
        endSession(activity);
    }

    private void endSession(Activity activity) {
        if (isLogin()) {
            OnlineHeartBeatHelper.getInstance().uninit();
        }
        mSdkUser = null;
        mPhone = null;
        mSubsidiary = null;
        mEntityAuthBean = new EntityAuthBean();
        if (mSessionListener != null) {
            mSessionListener.onLogout(activity);
        }
    }
}
