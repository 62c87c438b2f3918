/*
 * Stores the flash check result from a refreshFlashInfo request on the helper and replaces the
 * cached value; a failure leaves the cache untouched. The cast expects a Pair whose second element
 * is a FlashCheckResult.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

class ShanyanFlashInitCallback extends EmptyRequestListener {
    final ShanyanHelper helper;

    ShanyanFlashInitCallback(ShanyanHelper helper) {
        this.helper = helper;
    }

    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair data = (Pair) result;
        this.helper.mFlashInfo = (FlashCheckResult) data.second;
    }

    public void onFailure(int code, String message) {
        super.onFailure(code, message);
    }
}
