/*
 * Response listener for heartbeat requests. After the base listener's handling it only logs,
 * including the failure message.
 */
package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.LogUtils;

class HeartBeatCallback extends EmptyRequestListener {

    final OnlineHeartBeatHelper owner;

    HeartBeatCallback(OnlineHeartBeatHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        LogUtils.log("OnlineHeartBeatPollingHelper", "postOnlineHeartBeatData onUpdatePasswordSuccess");
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        super.onFailure(errCode, errMsg);
        LogUtils.log("OnlineHeartBeatPollingHelper", "postOnlineHeartBeatData onFailure errMsg:" + errMsg);
    }

}
