/*
 * Removes one photo from PhotoFragment's list when its thumbnail is tapped, then redraws the row.
 * For photos of type 1, the uri is parsed as a file URI and that file is deleted first.
 */
package com.garnorio.ccpay.reply;

import android.view.View;

import com.garnorio.ccpay.bean.PhotoBean;

import java.io.File;
import java.net.URI;

class PhotoRemoveListener implements View.OnClickListener {
    final PhotoFragment outer;
    final PhotoBean photo;

    PhotoRemoveListener(PhotoFragment outer, PhotoBean photo) {
        this.outer = outer;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        if (1 == photo.type) {
            File localFile = new File(URI.create(photo.uri));
            localFile.delete();
        }
        outer.photos.remove(photo);
        outer.refreshPhotos();
    }
}
