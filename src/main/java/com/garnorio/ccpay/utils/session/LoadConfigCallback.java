/*
 * Handles the SDK config response. It stores the config on SyncGameTimeHelper, gives its auth info
 * to the SDK, restarts the heartbeat, may show the real-name dialog and the floating window, and
 * starts game-time initialization once. On failure it only tells the remain-time listener.
 */
package com.garnorio.ccpay.utils.session;

import android.app.Activity;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.bean.SdkConfigInfo;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.sdk.FwHelper;
import com.garnorio.ccpay.sdk.SDK;

class LoadConfigCallback extends EmptyRequestListener {

    final SyncGameTimeHelper owner;

    LoadConfigCallback(SyncGameTimeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // The reply is a Pair whose second item is the SdkConfigInfo; any other shape throws
        // ClassCastException.
        Pair pair = (Pair) data;
        owner.loadedConfig = (SdkConfigInfo) pair.second;
        SDK.getInstance().setEntityAuthBean(owner.loadedConfig.authInfo);
        // The heartbeat started at login with the interval known then; it starts again with the
        // configured one.
        OnlineHeartBeatHelper.getInstance().startCountDown();
        // 服务端要求弹实名框且用户未认证：登录后打开实名认证，策略决定能否跳过
        EntityAuthBean auth = owner.loadedConfig.authInfo;
        Activity activity = SDK.getInstance().getActivity();
        if (auth.needShowUserAuthDialog() && activity != null) {
            DialogManager.getInstance().showPrivacyDialog(activity, false, auth.notSkipUserAuth(), auth.canSkipUserAuth());
        }
        // 实名状态随配置到达：登录时的浮窗再按它显示认证浮窗
        if (activity != null) {
            FwHelper.getInstance().showFloating(activity, 0, null);
        }
        // Skips a second initGameTime when the config arrives again after game time was set up.
        // syncGameTime relies on loadedConfig being set just above before it moves past the config
        // step.
        if (!owner.gameTimeInitialized) {
            owner.initGameTime();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        super.onFailure(errCode, errMsg);
        // loadedConfig stays null, so the next syncGameTime requests the config again.
        if (owner.listener != null) {
            owner.listener.onLoadUserConfigFail();
        }
    }

}
