/*
 * Runs from the handler after an upload fails, logs the state and message, and passes the message
 * to the uploader's listener. It does not call uploadAt, so the remaining images are not uploaded.
 */
package com.garnorio.ccpay.network.protocols;

import com.garnorio.ccpay.utils.LogUtils;

class UploadFailureTask implements Runnable {
    final ImageUploadCallback owner;
     final int state;
     final String errMessage;

    UploadFailureTask(ImageUploadCallback owner, int state, String errMessage) {
        this.owner = owner;
        this.state = state;
        this.errMessage = errMessage;
    }

    @Override
    public void run() {
        LogUtils.log("ProtocolUploadImg", "onFailure", "state:" + state, "errMsg:" + errMessage);
        owner.owner.notifyFailure(errMessage);
    }
}
