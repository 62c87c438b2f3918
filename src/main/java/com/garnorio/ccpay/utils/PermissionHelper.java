/*
 * Runs Android runtime permission requests for an activity and reports outcomes through an
 * OnPermissionsListener. requestPermissions stores the request code and listener, reports success
 * at once if everything is granted, and otherwise asks the system for the missing permissions. The
 * activity must then pass its result to onRequestPermissionsResult. On denial the listener gets
 * onFail, and unless it declines, a NoticeDialog offers to open app settings or cancel. Static
 * helpers build file Uris and handle all-files access.
 */
package com.garnorio.ccpay.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccsdk.OnPermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * Holds the listener of the latest request only; the listener click handlers read it directly.
     */
    OnPermissionsListener mOnPermissionsListener;
    /**
     * Only results carrying this code are handled, so a newer request replaces the one being
     * awaited.
     */
    private int requestCode;

    public void requestPermissions(Activity activity, String[] permissions, int requestCode,OnPermissionsListener mOnPermissionsListener) {
        this.requestCode = requestCode;
        this.mOnPermissionsListener = mOnPermissionsListener;
        if (hasPermissions(activity, permissions)) { // 已经拥有所需的权限
            if (this.mOnPermissionsListener != null) {
                LogUtils.debug("requestPermission onSuccess requestCode:"+requestCode);
                this.mOnPermissionsListener.onSuccess(requestCode);
            }
        } else {
            List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
            // Activity.requestPermissions exists from Android 6; below that, hasPermissions
            // returns true, so this branch is not reached.
            activity.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }
    }

    /**
     * 获取请求权限中需要授权的权限
     */
    private List getDeniedPermissions(Activity context, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A granted permission that still wants a rationale is requested again as well.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED || context
                    .shouldShowRequestPermissionRationale(permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
    /**
     * An empty result array counts as not granted.
     */
    private boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * Below Android 6 permissions are granted at install, so this reports true; an empty array
     * also gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    final void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        // Request code 1199 lets the activity recognise the return from settings.
        activity.startActivityForResult(intent, 1199);
    }
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        // An empty result, which the system can deliver when the request is interrupted, counts as
        // denial.
        if (allGranted(grantResults)) {
            if (mOnPermissionsListener != null) {
                LogUtils.debug("requestPermission onSuccess requestCode:"+requestCode);
                mOnPermissionsListener.onSuccess(requestCode);
            }
        } else {
            if (mOnPermissionsListener != null) {
                LogUtils.debug("requestPermission onFail requestCode:" + requestCode);
                mOnPermissionsListener.onFail(requestCode);
            }
            String tip = null;
            if (mOnPermissionsListener != null) {
                tip = mOnPermissionsListener.getPermissionTip();
                // Built-in tips cover only a single camera or read-storage request when the
                // listener supplies none; otherwise the dialog falls back to its generic text.
                if (TextUtils.isEmpty(tip) && permissions.length == 1) {
                    if (Manifest.permission.CAMERA.equals(permissions[0])) {
                        tip = "为了不影响您正常使用相关功能，请点击确定按钮进行“拍照”权限授权。";
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0])) {
                        tip = "为了不影响您正常使用相关功能，请点击确定按钮进行“读取存储”权限授权。";
                    }
                }
            }
            // With no listener the dialog always shows; otherwise onShowTipDialog decides.
            if (mOnPermissionsListener == null || mOnPermissionsListener.onShowTipDialog()) {
                showPermissionTipDialog(activity, tip);
            }
        }
    }

    private void showPermissionTipDialog(Activity activity, String tip) {
        showPermissionDialog(activity,tip,new OpenSettingsListener(this, activity),new CancelPermissionListener(this));
    }

    /**
     * The sure button runs okListener then dismisses; the close button runs cancelListener then
     * dismisses.
     */
    public static void showPermissionDialog(Activity activity, String tip,View.OnClickListener okListener,View.OnClickListener cancelListener) {
        String content = !TextUtils.isEmpty(tip) ? tip : "当前应用需开此权限才可使用。请点击确定按钮进行权限授权！";
        NoticeDialog dialog = new NoticeDialog(activity);
        dialog.setTitle("提示");
        dialog.setContentText(content);
        dialog.setSureText("确定");
        dialog.setSureListener(new DialogDismissClickListener(okListener, dialog));
        dialog.setCloseText("取消");
        dialog.setCloseListener(new PermissionDialogClickListener(okListener, cancelListener, dialog));
        dialog.show();
    }
    /**
     * Android 7.0 及以上使用 FileProvider 生成文件 Uri，否则使用 Uri.fromFile(file)
     */
    public static Uri getFileUri (Context context,File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileProvider", which must match a
            // FileProvider declared in the manifest.
            fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }
    public static void requestAllFilesAccess(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // Request code 1577 marks the return from the all-files settings page; failures such
            // as a missing settings screen are ignored.
            activity.startActivityForResult(intent, 1577);
        } catch (Exception ignore) {
        }
    }
    public static boolean hasAllFilesAccess() {
        // Environment.isExternalStorageManager exists from Android 11 (API 30), so callers must
        // check the SDK level first.
        return android.os.Environment.isExternalStorageManager();
    }
}
