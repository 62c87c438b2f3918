package com.garnorio.ccpay.utils.record.recorder;

/**
 * 权限确认后回调给录制器的接口
 */

public interface PermissionCallback {

    /**
     * Called through RecordLock once the user allows screen capture.
     */
    void onGranted();

    void onDenied();

}
