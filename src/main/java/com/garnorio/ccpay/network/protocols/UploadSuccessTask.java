/*
 * Runs after one image upload succeeds. It records the local path mapped to the online URL in the
 * uploader's map, reports the local path to the listener, and starts the next index.
 */
package com.garnorio.ccpay.network.protocols;

import com.garnorio.ccpay.utils.LogUtils;

class UploadSuccessTask implements Runnable {
    final ImageUploadCallback owner;

    UploadSuccessTask(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogUtils.log("ProtocolUploadImg", "onSuccess"
                , "imageFilePath:" + owner.imagePath
                , "onlineUrl:" + owner.onlineUrl
        );
        owner.owner.uploadedUrls.put(owner.imagePath,owner.onlineUrl);
        owner.owner.notifySuccess(owner.imagePath);
        owner.owner.uploadAt(owner.index + 1);
    }
}
