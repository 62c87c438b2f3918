/*
 * Dialog that prompts for all-files access. It marks a status view as selected when the permission
 * is already granted. Both that view and the confirm button close the dialog and open the system
 * settings page for this package. The static check can also be used without the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

public class StoragePermissionDialog extends BaseDialog {

    public StoragePermissionDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_manager_storage;
    }

    @Override
    protected void initViews(View contentView) {
        // 跳转开启文件权限
        TextView textView = (TextView) contentView.findViewById(R.id.lion_dlg_check_permission_storage_status);
        // mContext must be an Activity here, or the cast throws.
        textView.setSelected(hasAllFilesPermission((Activity) mContext));
        textView.setOnClickListener(new StoragePermissionStatusClick(this));

        // 点击开启文件权限
        ((TextView) contentView.findViewById(R.id.dlg_sure)).setOnClickListener(new StoragePermissionSureClick(this));

        // 点击关闭按钮
        ((TextView) contentView.findViewById(R.id.dlg_close)).setOnClickListener(new StoragePermissionCloseClick(this));
    }

    /**
     * 跳转文件权限界面
     */
    final void launchAllFilesSettings() {
        try {
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            // The package: URI points the settings screen at this app's own entry.
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            ((Activity) mContext).startActivityForResult(intent, 294);
        } catch (Exception e) {
            // Any failure, such as no activity handling the action, is only printed; the dialog is
            // already dismissed by then, so nothing is shown.
            e.printStackTrace();
        }
    }

    /**
     * 是否授予了管理所需的文件权限
     */
    public static boolean hasAllFilesPermission(Activity activity) {
        boolean isMode = false;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            String opPermission = AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            // Outside an incoming binder call, getCallingUid returns this process's own uid, so
            // the check is for this app.
            int op = appOpsManager.checkOp(opPermission, Binder.getCallingUid(), activity.getPackageName());
            // Only MODE_ALLOWED counts as granted; every other mode, and any exception above,
            // yields false.
            isMode = op == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMode;
    }
}
