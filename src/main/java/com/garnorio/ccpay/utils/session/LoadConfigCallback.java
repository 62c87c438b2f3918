package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.bean.SdkConfigInfo;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * Handles the config response; a successful load leads straight into game time initialization.
 */
class LoadConfigCallback extends EmptyRequestListener {

    final SyncGameTimeHelper owner;

    LoadConfigCallback(SyncGameTimeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // The config is taken from pair.second; a response of any other shape throws a
        // ClassCastException.
        Pair pair = (Pair) data;
        owner.loadedConfig = (SdkConfigInfo) pair.second;
        // Avoids a second initialization when config is loaded again after game time is already
        // set up.
        if (!owner.gameTimeInitialized) {
            owner.initGameTime();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        super.onFailure(errCode, errMsg);
        if (owner.listener != null) {
            owner.listener.onLoadUserConfigFail();
        }
    }

}
