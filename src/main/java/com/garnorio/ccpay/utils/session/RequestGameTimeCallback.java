package com.garnorio.ccpay.utils.session;

import android.app.Activity;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.bean.GameTimeInfo;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.LogUtils;

/**
 * Takes the game time the server answers: stores it, restarts the countdown with the time left
 * and shows the remaining-time dialog, or the limit prompt once no time is left.
 */
class RequestGameTimeCallback extends EmptyRequestListener {

    final SyncGameTimeHelper owner;
    final int action;

    RequestGameTimeCallback(SyncGameTimeHelper owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // an answer that arrives after logout belongs to the ended session
        if (!SDK.getInstance().isLogin()) {
            return;
        }
        GameTimeInfo info = (GameTimeInfo) ((Pair) data).second;
        owner.timeInfo = info;
        // cancel first: it zeroes the time only while counting, so the new time survives the start.
        owner.cancelCountDown();
        // no limit in the answer, or none by the real-name state (adult, in review, overseas: as
        // updateAction has it): no countdown.
        EntityAuthBean auth = SDK.getInstance().getEntityAuthBean();
        if (!info.isValid() || auth.overseas || auth.isAuthing() || auth.isAdult()) {
            if (owner.listener != null) {
                owner.listener.onCloseFWRemainGameTime();
            }
            return;
        }
        Activity activity = SDK.getInstance().getActivity();
        if (info.surplusSeconds > 0) {
            owner.mSurplusTime = info.surplusSeconds;
            owner.startCountDown();
            if (activity != null) {
                owner.showRemainTimeDialog(activity, info);
            }
        } else if (activity != null && info.needsPrompt()) {
            owner.showWarningDialog(activity);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        LogUtils.log("SyncGameTimeHelper", "requestGameTime action=" + action + " fail: " + msg);
    }
}
