/*
 * Image-loading callback for the exit dialog's picture. Only when loading completes does it attach
 * ExitImageClickListener to the ImageView, so an image that fails to load is not made clickable
 * here. The other callbacks keep SimpleImageLoadingListener's behavior.
 */
package com.garnorio.ccpay.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ExitImageLoadingListener extends SimpleImageLoadingListener {

    final ExitAppDialog dlg;

    final ImageView icon;

    ExitImageLoadingListener(ExitAppDialog dlg, ImageView icon) {
        this.dlg = dlg;
        this.icon = icon;
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (this.icon != null) {
            this.icon.setOnClickListener(new ExitImageClickListener(this));
        }
    }
}
