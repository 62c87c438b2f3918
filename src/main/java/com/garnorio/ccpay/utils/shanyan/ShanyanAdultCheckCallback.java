/*
 * Handles the response to an adult-check request. On success it may resync game time and then
 * notifies the optional AdultCheckCallback; on failure it passes on the server message. When the
 * callback is null, only the side effects run.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;

class ShanyanAdultCheckCallback extends EmptyRequestListener {
    final ShanyanAdultHelper helper;
    final AdultCheckCallback callback;

    ShanyanAdultCheckCallback(ShanyanAdultHelper helper, AdultCheckCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public void onSuccess(Object result) {
        super.onSuccess(result);
        // Game time is resynced when a countdown is already running, or when the authenticated
        // entity is not an adult; an adult with no countdown skips the sync.
        if (SyncGameTimeHelper.getInstance().isCountingDown()) {
            SyncGameTimeHelper.getInstance().syncGameTime();
        } else if (!SDK.getInstance().getEntityAuthBean().isAdult()) {
            SyncGameTimeHelper.getInstance().syncGameTime();
        }

        if (this.callback != null) {
            this.callback.onSuccess();
        }

    }

    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        if (this.callback != null) {
            this.callback.onFailure(message);
        }

    }
}
