package com.garnorio.ccpay.avatar;

import android.app.Activity;
import android.content.Intent;

/**
 * 有存储权限后打开相册选图，结果以请求码 2 回到宿主
 */
class PhotoAlbumRunnable implements Runnable {

    final PhotoAlbumClickListener clickListener;

    PhotoAlbumRunnable(PhotoAlbumClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (clickListener.dialog.mContext instanceof Activity) {
            Activity activity = (Activity) clickListener.dialog.mContext;
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 2);
            clickListener.dialog.dismiss();
        }
    }
}
