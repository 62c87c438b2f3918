/*
 * Camera action run once permissions are granted. If the dialog's context is an Activity, it
 * launches the system image-capture intent, writing to the "lion_big_avatar" avatar file, with
 * request code 1, then dismisses the dialog.
 */
package com.garnorio.ccpay.avatar;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.garnorio.ccpay.utils.AvatarFileUtils;
import com.garnorio.ccpay.utils.PermissionHelper;

import java.io.File;

class CameraCaptureRunnable implements Runnable {

    final CameraClickListener clickListener;

    CameraCaptureRunnable(CameraClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {

        if (clickListener.dialog.mContext instanceof Activity) {

            Activity activity = (Activity) clickListener.dialog.mContext;

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File tempFile = AvatarFileUtils.getAvatarFile(activity, "lion_big_avatar");
            // If the avatar file does not exist, nothing is launched and the dialog stays open.
            if (!tempFile.exists()) {
                return;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionHelper.getFileUri(clickListener.dialog.mContext, tempFile));
            // The photo comes back to this activity's onActivityResult with request code 1.
            activity.startActivityForResult(intent, 1);

            clickListener.dialog.dismiss();
        }

    }
}
