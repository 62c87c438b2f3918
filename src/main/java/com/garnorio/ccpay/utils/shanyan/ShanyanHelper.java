/*
 * Singleton that drives the one-key login SDK. init starts SDK setup, and the init listener then
 * marks success and prefetches phone info. startShanyanLogin sets the auth page theme for login or
 * bind, and the page opens only after that prefetch has succeeded. The listener classes set the
 * shared state flags from SDK callbacks, and release resets them so the whole sequence repeats.
 * The class also caches the flash check result.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.garnorio.ccpay.LoginCallback;
import com.garnorio.ccpay.PageCallback;
import com.garnorio.ccpay.StateCallback;
import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.listener2.VisibilityDispatcher;
import com.garnorio.ccpay.network.protocols.ProtocolLoginCheckFlashStatus;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.LogUtils;

public class ShanyanHelper {

    /**
     * 单例模式
     */
    public static ShanyanHelper instance;
    /**
     * Lazily creates the single instance with double-checked locking; the inner null check stops
     * two threads that both passed the outer check from each creating one.
     */
    public static ShanyanHelper getInstance() {
        if (instance == null) {
            synchronized (ShanyanHelper.class) {
                if (instance == null) {
                    instance = new ShanyanHelper();
                }
            }
        }
        return instance;
    }

    private ShanyanHelper() {
    }

    /**
     * 上下文
     */
    Context mContext;

    /**
     * 初始化
     */
    public void init(Application context) {
        LogUtils.log("ShanyanHelper", "init", "mIsInitSuccess:" + mIsInitSuccess);
        // mIsInitSuccess becomes true only when ShanyanInitListener receives code 1022. A repeat
        // call before that, or after a failed init, runs setup again, while a call after success
        // only retries the prefetch. mContext is set only here, and every request in this class
        // relies on it.
        if (!mIsInitSuccess) {
            mContext = context;
            // 是否开启日志调试
            OneKeyLoginManager.getInstance().setDebug(false);
            // 设置AppId进行初始化
            OneKeyLoginManager.getInstance().init(
                    context, "YOUR_SHANYAN_APP_ID", new ShanyanInitListener(this));
        } else {
            getPhoneInfo();
        }
    }

    /**
     * Clears the flash cache and all four SDK state flags, so the next init runs setup and the
     * prefetch again; mContext and loginFlow keep their values.
     */
    public void release() {
        LogUtils.log(new Object[]{"ShanyanHelper", "release"});
        // 释放闪光状态
        mFlashInfo = null;
        // 释放获取手机号状态
        mGetPhoneInfoSuccess = false;
        mIsGetPhoneInfoIng = false;
        // 重置初始化状态
        mIsInitSuccess = false;
        // A new prefetch has not answered yet.
        mGetPhoneInfoCallbackIsDone = false;
    }

    /**
     * 当前的闪光信息
     */
    FlashCheckResult mFlashInfo;

    public FlashCheckResult getFlashInfo() {
        return mFlashInfo;
    }

    /**
     * 获取手机号是否成功
     */
    boolean mGetPhoneInfoSuccess = false;
    /**
     * 正在请求中
     */
    boolean mIsGetPhoneInfoIng = false;
    /**
     * 获取手机号信息
     */
    public void getPhoneInfo() {
        LogUtils.log("ShanyanHelper", "getPhoneInfo", "mIsGetPhoneInfoIng:" + mIsGetPhoneInfoIng, "mGetPhoneInfoSuccess:" + mGetPhoneInfoSuccess);
        // The in-flight flag allows only one prefetch at a time; ShanyanPhoneInfoListener clears
        // it whenever the SDK answers, whatever the code.
        if (!mIsGetPhoneInfoIng) {
            mIsGetPhoneInfoIng = true;
            OneKeyLoginManager.getInstance().getPhoneInfo(new ShanyanPhoneInfoListener(this));
        }
    }

    /**
     * sdk初始化状态
     */
    boolean mIsInitSuccess = false;

    /**
     * 手机信息是否已经回调
     */
    public boolean isPhoneInfoCallbackDone() {
        // True once any phone-info answer has arrived, whether it succeeded or not, until release
        // clears it.
        return mGetPhoneInfoCallbackIsDone;
    }

    /**
     * 是否已经回调获取手机信息
     */
    boolean mGetPhoneInfoCallbackIsDone = false;

    /**
     * 关闭闪验界面
     */
    public void finishAuthActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
        // Each path that closes the page also publishes the phone bind state, which
        // syncPhoneBindState does only during a bind flow.
        syncPhoneBindState();
    }

    /**
     * Holds the isBind flag of the latest startShanyanLogin call; syncPhoneBindState acts only
     * while it is true.
     */
    private boolean loginFlow;

    public void startShanyanLogin(boolean isBind,
                         String phone,
                         LoginCallback lc) {
        LogUtils.log(new Object[]{"ShanyanHelper", "====openShanyanLoginAuth===="});
        // 仅在绑定流程中才同步绑定状态
        loginFlow = isBind;
        // Each call builds fresh callbacks: one handles tokens and page events, the other handles
        // auth-page button clicks.
        getInstance().openLoginAuth2(isBind, phone,
                new ShanyanLoginAuthCallback(this, isBind, lc),
                new ShanyanAuthActionCallback(this, lc));
    }

    /**
     * 设置授权页主题
     */
    public void configureAuthTheme(boolean isBind, String phone) {
        // Bind mode passes the phone into both the portrait and landscape configs; login mode uses
        // dialog and landscape configs that take no phone.
        if (isBind) {
            // 设置绑定弹出页面
            OneKeyLoginManager.getInstance().setAuthThemeConfig(
                    ShanYanUiConfigHelper.getBindPortraitUiConfig(mContext, phone),
                    ShanYanUiConfigHelper.getBindLandscapeUiConfig(mContext, phone));
        } else {
            // 设置登录弹出页面
            OneKeyLoginManager.getInstance().setAuthThemeConfig(
                    ShanYanUiConfigHelper.getDialogUiConfig(mContext),
                    ShanYanUiConfigHelper.getLandscapeUiConfig(mContext));
        }
    }

    /**
     * 拉起一键登录授权页
     */
    private void openLoginAuth2(boolean isBind, String phone, PageCallback pageCallback, StateCallback stateCallback) {
        // 设置闪验的回调
        ShanYanUiConfigHelper.setAuthListener(stateCallback);
        // 记录主要调用时间
        long time = System.currentTimeMillis();
        // 设置主题
        configureAuthTheme(isBind, phone);

        LogUtils.log("ShanyanHelper", "openLoginAuth", "mGetPhoneInfoSuccess:" + mGetPhoneInfoSuccess);
        // When the prefetch has not succeeded, the page is not opened. The caller gets an empty
        // token with fromAuthPage false, which counts as failure without any page to close, and a
        // new prefetch starts so a later attempt can succeed. The listener and theme were already
        // set above.
        if (!mGetPhoneInfoSuccess) {
            // 手机号未获取成功,回调空token
            if (pageCallback != null) {
                pageCallback.onTokenReceived("", false);
            }
            // 获取手机信息
            getPhoneInfo();
            return;
        }
        LogUtils.log("ShanyanHelper", "openLoginAuth", "OneKeyLoginManager openLoginAuth");
        OneKeyLoginManager.getInstance().openLoginAuth(false, new ShanyanOpenAuthListener(this, time, pageCallback), new ShanyanOneKeyListener(this, pageCallback));
    }

    public void checkFlashStatus() {
        // Fills the flash cache without notifying anyone; if a result is already cached, nothing
        // happens.
        requestFlashStatus(null);
    }

    /**
     * 请求闪光状态
     */
    public void requestFlashStatus(FlashStatusCallback callback) {
        LogUtils.log(new Object[]{"ShanyanHelper", "====requestCheckFlashStatus===="});
        // A cached result answers at once with no request; the cache changes only when a new
        // response arrives or release runs.
        if (mFlashInfo != null) {
            if (callback != null) {
                callback.onFlashStatus(mFlashInfo);
            }
        } else {
            ProtocolLoginCheckFlashStatus checkFlashStatus = new ProtocolLoginCheckFlashStatus(
                    mContext,
                    new ShanyanFlashStatusCallback(this, callback));
            checkFlashStatus.postRequest();
        }
    }

    /**
     * Unlike requestFlashStatus, this sends a request even when a result is cached, and it
     * notifies no one; it runs after a successful login or bind.
     */
    final void refreshFlashInfo() {
        // 创建检查对象
        ProtocolLoginCheckFlashStatus checkFlashStatus = new ProtocolLoginCheckFlashStatus(mContext, new ShanyanFlashInitCallback(this));
        checkFlashStatus.postRequest();
    }

    /**
     * 通知绑定手机号
     */
    public void syncPhoneBindState() {
        // The dispatcher gets true when the SDK holds a non-empty phone, and false otherwise.
        if (loginFlow && SDK.getInstance().isLogin()) {
            VisibilityDispatcher.getInstance().onVisibilityChanged(!TextUtils.isEmpty(SDK.getInstance().getPhone()));
        }
    }
}
