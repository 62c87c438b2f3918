package com.garnorio.ccpay.utils.record.recorder;

import com.garnorio.pay.sdk.lion.R;

class ReflectStartTask implements Runnable {

    final ReflectPermissionCallback permissionCallback;

    ReflectStartTask(ReflectPermissionCallback callback) {
        this.permissionCallback = callback;
    }

    @Override
    public void run() {
        // Prepare must succeed before start; on failure the listener receives a failure message
        // instead.
        if (permissionCallback.recorderOwner.prepareVirtualDisplay()) {
            permissionCallback.recorderOwner.startRecorder();
            if (permissionCallback.recorderOwner.listener != null) {
                permissionCallback.recorderOwner.listener.onStarted();
            }
        } else {
            if (permissionCallback.recorderOwner.listener != null) {
                permissionCallback.recorderOwner.listener.onStartFailed(
                        permissionCallback.recorderOwner.mContext.getString(R.string.lion_text_video_record_notice_1)
                );
            }
        }
    }
}
