/*
 * Completes a requestFlashStatus call. On success it caches the FlashCheckResult on the helper and
 * hands it to the optional callback. On failure the callback receives null and the cache stays as
 * it was. Because the cache is filled here, later requestFlashStatus calls answer from memory
 * without a network request.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.LogUtils;

class ShanyanFlashStatusCallback extends EmptyRequestListener {
    final ShanyanHelper helper;
    final FlashStatusCallback callback;

    ShanyanFlashStatusCallback(ShanyanHelper helper, FlashStatusCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair data = (Pair) result;
        this.helper.mFlashInfo = (FlashCheckResult) data.second;
        LogUtils.log("ShanyanHelper", "requestCheckFlashStatus", "ProtocolLoginCheckFlashStatus onUpdatePasswordSuccess");
        LogUtils.log("ShanyanHelper", "requestCheckFlashStatus", "flashStatus:" + this.helper.mFlashInfo.flashStatus);
        if (this.callback != null) {
            this.callback.onFlashStatus(this.helper.mFlashInfo);
        }

    }

    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        LogUtils.log("ShanyanHelper", "requestCheckFlashStatus", "ProtocolLoginCheckFlashStatus onFailure");
        if (this.callback != null) {
            // Null marks failure, so an implementer of FlashStatusCallback must handle a missing
            // result.
            this.callback.onFlashStatus(null);
        }

    }
}
