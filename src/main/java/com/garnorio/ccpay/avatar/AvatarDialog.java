/*
 * Bottom sheet for changing the user's avatar, with camera, album and close buttons. Each button
 * is wired to a listener class that holds the dialog. requestPermission gates the chosen action.
 * For the camera it checks storage and camera permissions, then either runs the action at once or
 * asks PhotoPermissionHelper. For the album it always goes through SDK.requestStoragePermission.
 * Either way the action runs from the success callback.
 */
package com.garnorio.ccpay.avatar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.ccpay.dialog.BaseDialog;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.PermissionHelper;
import com.garnorio.ccpay.utils.permission.PhotoPermissionHelper;
import com.garnorio.pay.sdk.lion.R;

public class AvatarDialog extends BaseDialog {

    /**
     * May be null. Only the close button runs it.
     */
    Runnable dismissCallback;

    public AvatarDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_update_user_icon;
    }

    @Override
    public void initViews(View view) {
        // Makes the dialog span the full screen width and sit at the bottom.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;


        // 拍照
        view.findViewById(R.id.dlg_camera).setOnClickListener(new CameraClickListener(this));

        // 选择本地照片
        view.findViewById(R.id.dlg_photo_album).setOnClickListener(new PhotoAlbumClickListener(this));

        // 关闭
        view.findViewById(R.id.dlg_close).setOnClickListener(new CloseClickListener(this));
    }

    final void requestPermission(boolean camera, Runnable success) {
        // Camera uses request code 1 and album uses 2. For example, camera=true passes 1 to the
        // permission request.
        int request = (camera) ? 1 : 2;
        if (camera) {
            if (PermissionHelper.hasPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                // All three permissions already granted, so the action runs at once and no request
                // is made.
                success.run();
            } else {
                PhotoPermissionHelper helper = new PhotoPermissionHelper();
                CameraPermissionListener callback = new CameraPermissionListener(this, success);
                // mContext must be an Activity, or this cast throws ClassCastException.
                helper.requestPermissions((Activity) mContext, request, callback);
            }
        } else {
            SDK sdk = SDK.getInstance();
            StoragePermissionListener callback = new StoragePermissionListener(this, success);
            // The album path does not check permissions itself; the SDK request decides when
            // success runs.
            sdk.requestStoragePermission((Activity) mContext, request, callback);
        }
    }

    public void setDismissCallback(Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

}
