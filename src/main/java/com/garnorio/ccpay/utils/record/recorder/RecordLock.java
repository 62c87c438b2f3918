package com.garnorio.ccpay.utils.record.recorder;

/**
 * 屏幕录制权限请求的计数与结果分发
 */

public class RecordLock {

    private static Object lockHolderA = null;
    private static Object lockHolderB = null;

    private static int lockCount = 0;

    private static PermissionCallback permissionCallback = null;

    public static void notifyGranted() {
        if (permissionCallback != null) permissionCallback.onGranted();
    }

    public static void notifyDenied() {
        if (permissionCallback != null) permissionCallback.onDenied();
    }

    /**
     * Only one callback is held; a later request replaces the earlier one.
     */
    public static void setPermissionCallback(PermissionCallback callback) {
        permissionCallback = callback;
    }

    /**
     * Each permission request adds one; tryUnlock consumes one and returns false at zero, so a
     * result can be consumed at most once per request.
     */
    public static void lock() {
        synchronized (RecordLock.class) {
            lockCount += 1;
        }
    }

    public static boolean tryUnlock() {
        synchronized (RecordLock.class) {
            if (lockCount == 0) {
                return false;
            }
            lockCount -= 1;
            return true;
        }
    }

}
