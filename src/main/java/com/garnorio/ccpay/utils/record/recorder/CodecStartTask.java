package com.garnorio.ccpay.utils.record.recorder;

import com.garnorio.pay.sdk.lion.R;

class CodecStartTask implements Runnable {
    final CodecPermissionCallback owner;

    CodecStartTask(CodecPermissionCallback codecPermissionCallback) {
        owner = codecPermissionCallback;
    }

    @Override
    public void run() {
        // The display must exist before the encoders start feeding the muxer.
        if (owner.owner.owner.owner.createVirtualDisplay()) {
            owner.owner.owner.owner.startEncoding();
            if (owner.owner.owner.owner.listener != null) {
                owner.owner.owner.owner.listener.onStarted();
            }
        } else {
            if (owner.owner.owner.owner.listener != null) {
                owner.owner.owner.owner.listener.onStartFailed((owner.owner.owner.owner.mContext.getString(R.string.lion_text_video_record_notice_1)));
            }
        }
    }
}
