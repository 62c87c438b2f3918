/*
 * Receives a flash check result, or null when ShanyanFlashStatusCallback's request fails.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.garnorio.ccpay.bean.FlashCheckResult;

public interface FlashStatusCallback {
    void onFlashStatus(FlashCheckResult flashInfo);
}
