/*
 * Handles the album button by asking the dialog for storage permission, with PhotoAlbumRunnable
 * run on success.
 */
package com.garnorio.ccpay.avatar;

import android.view.View;

class PhotoAlbumClickListener implements View.OnClickListener {

    final AvatarDialog dialog;

    PhotoAlbumClickListener(AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Runnable success = new PhotoAlbumRunnable(this);
        dialog.requestPermission(false, success);
    }
}
