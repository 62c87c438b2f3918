package com.garnorio.ccpay.utils.permission;

import android.app.Activity;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.dialog.CameraPermissionDialog;
import com.garnorio.ccpay.utils.PermissionHelper;
import com.garnorio.ccsdk.OnPermissionsListener;

/**
 * 图片权限请求帮助类
 */
public class PhotoPermissionHelper {

    // 权限请求提示弹窗
    CameraPermissionDialog permissionTipDialog;

    // 请求码
    int requestCode;
    // 权限请求帮助类
    private PermissionHelper mPermissionsHelper;
    // 权限请求回调
    OnPermissionsListener mOnPermissionsListener;

    /**
     * 申请权限
     */
    public void requestPermissions(Activity activity, int requestCode, OnPermissionsListener onPermissionsListener) {
        // The SDK's helper takes the request, so the result forwarded to the SDK reaches it; each
        // call replaces the request code and listener, so only the latest request's callbacks reach
        // the caller.
        this.mPermissionsHelper = SDK.getInstance().getPermissionHelper();
        this.requestCode = requestCode;
        this.mOnPermissionsListener = onPermissionsListener;
        // 显示权限说明
        permissionTipDialog = new CameraPermissionDialog(activity,
                activity.getString(R.string.lion_dlg_choice_photo_permission_content),
                new PermissionRequestClickListener(this, activity),
                new PermissionCancelClickListener(this));
        // The dialog is shown before it is made non-cancelable. The user can only leave through
        // the request or cancel button, and each of those reports back.
        permissionTipDialog.show();
        permissionTipDialog.setCancelable(false);
        permissionTipDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 请求权限
     *
     * @param activity
     */
    void requestPermissionsInternal(Activity activity, String[] permissions, boolean isShow) {
        // The isShow argument is not used. The request code stored by requestPermissions is passed
        // on here, not a new one.
        mPermissionsHelper.requestPermissions(activity, permissions, requestCode, new PermissionCallback(this, activity));

    }

    /**
     * 权限处理结果
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // This is null until requestPermissions has run, so results that arrive before any request
        // are ignored.
        if (mPermissionsHelper != null) {
            mPermissionsHelper.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

}
