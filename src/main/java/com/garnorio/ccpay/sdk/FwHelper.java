package com.garnorio.ccpay.sdk;

import android.app.Activity;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.listener2.AuthDispatcher;
import com.garnorio.ccpay.listener2.AuthListener;
import com.garnorio.ccpay.listener2.AuthResultDispatcher;
import com.garnorio.ccpay.listener2.AuthResultListener;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.utils.session.RemainGameTimeListener;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.ccpay.widget.floating.FWAuthentication;
import com.garnorio.ccpay.widget.floating.FWBase;
import com.garnorio.ccpay.widget.floating.FWIcon;
import com.garnorio.ccpay.widget.floating.FWRemainGameTime;
import com.garnorio.ccsdk.SdkLoginListener;

/**
 * 浮窗管理：悬浮球（打开用户中心）、未实名时的认证浮窗（点击去实名）与防沉迷剩余时间浮窗
 */
public class FwHelper implements RemainGameTimeListener, FWBase.WindowCloseAction, AuthListener, AuthResultListener {

    private static FwHelper instance;

    private Activity mActivity;
    private FWIcon mIcon;
    private FWRemainGameTime mRemainTime;
    private FWAuthentication mAuthentication;

    public static synchronized FwHelper getInstance() {
        if (instance == null) {
            instance = new FwHelper();
            AuthDispatcher.getInstance().addListener(instance);
            AuthResultDispatcher.getInstance().addListener(instance);
        }
        return instance;
    }

    /**
     * 显示悬浮球（玩家在用户中心关闭了浮窗时不显示）
     */
    public void showFloating(Activity activity, int mode, SdkLoginListener listener) {
        if (activity != mActivity) {
            dismissFloating(activity);
            mActivity = activity;
        }
        if (!ZhuanfuPreferences.getInstance().isCanShow()) {
            return;
        }
        if (mIcon == null) {
            mIcon = new FWIcon(activity, this);
        }
        if (!mIcon.isShowing()) {
            mIcon.addView();
        }
        EntityAuthBean auth = SDK.getInstance().getEntityAuthBean();
        if (auth.shouldNeedAuth() && auth.showUserAuth() && mAuthentication == null) {
            mAuthentication = new FWAuthentication(activity, this);
            mAuthentication.addView();
        }
    }

    public void dismissFloating() {
        if (mIcon != null && mIcon.isShowing()) {
            mIcon.removeView();
        }
        mIcon = null;
        if (mAuthentication != null) {
            mAuthentication.close();
        }
    }

    void dismissFloating(Activity activity) {
        dismissFloating();
        onCloseFWRemainGameTime();
    }

    @Override
    public void onWindowClose(FWBase fw) {
        if (fw == mIcon) {
            mIcon = null;
        } else if (fw == mRemainTime) {
            mRemainTime = null;
        } else if (fw == mAuthentication) {
            mAuthentication = null;
        }
    }

    /**
     * 点了认证浮窗：打开实名认证
     */
    @Override
    public void onAuthentication() {
        if (mActivity != null) {
            DialogManager.getInstance().showPrivacyDialogCancelable(mActivity, SDK.getInstance().getEntityAuthBean().mustAuth());
        }
    }

    /**
     * 提交了实名（审核中或已通过）后认证浮窗不再显示；失败时留着
     */
    @Override
    public void onAuthenticationResult(String id, String tip) {
        if (mAuthentication != null && !EntityAuthBean.USER_AUTH_TYPE_FAIl.equals(id)) {
            mAuthentication.close();
        }
    }

    @Override
    public void onLoadUserConfigFail() {
        LogUtils.log("FwHelper", "game-time config failed to load");
    }

    @Override
    public void onShowFWRemainGameTime() {
        if (mActivity == null) {
            return;
        }
        if (mRemainTime == null) {
            mRemainTime = new FWRemainGameTime(mActivity, this);
        }
        mRemainTime.setRemainGameTime(SyncGameTimeHelper.getInstance().getSurplusTime());
        if (!mRemainTime.isShowing()) {
            mRemainTime.addView();
        }
    }

    @Override
    public void onCloseFWRemainGameTime() {
        if (mRemainTime != null && mRemainTime.isShowing()) {
            mRemainTime.removeView();
        }
        mRemainTime = null;
    }
}
