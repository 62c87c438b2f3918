package com.garnorio.ccpay.sdk;

import android.app.Activity;

import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.utils.session.RemainGameTimeListener;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.ccpay.widget.floating.FWBase;
import com.garnorio.ccpay.widget.floating.FWIcon;
import com.garnorio.ccpay.widget.floating.FWRemainGameTime;
import com.garnorio.ccsdk.SdkLoginListener;

/**
 * 浮窗管理：悬浮球（打开用户中心）与防沉迷剩余时间浮窗
 */
public class FwHelper implements RemainGameTimeListener, FWBase.WindowCloseAction {

    private static FwHelper instance;

    private Activity mActivity;
    private FWIcon mIcon;
    private FWRemainGameTime mRemainTime;

    public static synchronized FwHelper getInstance() {
        if (instance == null) {
            instance = new FwHelper();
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
    }

    public void dismissFloating() {
        if (mIcon != null && mIcon.isShowing()) {
            mIcon.removeView();
        }
        mIcon = null;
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
