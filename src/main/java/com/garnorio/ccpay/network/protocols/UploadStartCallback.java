/*
 * Reacts to the upload-token request: success starts the image chain at index 0, while failure
 * sends the error message to the uploader's listener and nothing is uploaded.
 */
package com.garnorio.ccpay.network.protocols;

import com.garnorio.ccpay.network.EmptyRequestListener;

class UploadStartCallback extends EmptyRequestListener {
    final ImageUploader owner;

    UploadStartCallback(ImageUploader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        owner.uploadAt(0);
    }

    @Override
    public void onFailure(int state, String errMsg) {
        super.onFailure(state, errMsg);
        owner.notifyFailure(errMsg);
    }
}
