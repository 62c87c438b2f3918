/*
 * Adapter that the SDK permission helper calls back into. It forwards each outcome to the listener
 * stored on PhotoPermissionHelper, reading that listener and the request code from the helper at
 * callback time rather than at construction. Results are reported with the helper's requestCode,
 * not the code passed in. When the tip dialog exists, a success is first checked against the
 * permissions actually held.
 */
package com.garnorio.ccpay.utils.permission;

import android.Manifest;
import android.app.Activity;

import com.garnorio.ccpay.utils.PermissionHelper;
import com.garnorio.ccsdk.OnPermissionsListener;

class PermissionCallback implements OnPermissionsListener {

    final PhotoPermissionHelper helper;
    final Activity activity;

    PermissionCallback(PhotoPermissionHelper photoPermissionHelper1, Activity activity) {
        this.helper = photoPermissionHelper1;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode) {
        if (helper.permissionTipDialog != null) {
            String[] permissionList = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Success is passed on only if camera, read storage and write storage are all granted;
            // if any one is missing, the listener gets onFail instead.
            if (!PermissionHelper.hasPermissions(activity, permissionList)) {
                if (helper.mOnPermissionsListener != null) {
                    helper.mOnPermissionsListener.onFail(helper.requestCode);
                }
            } else {
                if (helper.mOnPermissionsListener != null) {
                    helper.mOnPermissionsListener.onSuccess(helper.requestCode);
                }
            }
        } else {
            // With no tip dialog, the success is forwarded without any check.
            if (helper.mOnPermissionsListener != null)
                helper.mOnPermissionsListener.onSuccess(helper.requestCode);
        }

    }

    /**
     * Cancel is not forwarded, so the listener hears nothing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(int requestCode) {
        // Every path here reports onFail to the listener when one is set.
        if (helper.permissionTipDialog != null) {
            String[] permissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (!PermissionHelper.hasPermissions(activity, permissionList)) {
                if (helper.mOnPermissionsListener != null)
                    helper.mOnPermissionsListener.onFail(helper.requestCode);
            } else {
                if (helper.mOnPermissionsListener != null)
                    helper.mOnPermissionsListener.onFail(helper.requestCode);
            }
        } else {
            if (helper.mOnPermissionsListener != null)
                helper.mOnPermissionsListener.onFail(helper.requestCode);
        }
    }

    @Override
    public String getPermissionTip() {
        // The tip text and the show-dialog choice come from the caller's listener; they fall back
        // to null and false when no listener is set.
        if (helper.mOnPermissionsListener != null) {
            return helper.mOnPermissionsListener.getPermissionTip();
        }
        return null;

    }

    @Override
    public boolean onShowTipDialog() {
        if (helper.mOnPermissionsListener != null) {
            return helper.mOnPermissionsListener.onShowTipDialog();
        }
        return false;
    }
}
