package com.garnorio.ccpay.utils.record.recorder;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.record.MediaProjectionHelper;

class CodecPermissionCallback implements PermissionCallback {
    final CodecPermissionTask owner;

    CodecPermissionCallback(CodecPermissionTask codecPermissionTask) {
        owner = codecPermissionTask;
    }

    @Override
    public void onGranted() {
        // The projection is stored on the CodecRecorder that owns this chain.
        owner.owner.owner.mediaProjection = MediaProjectionHelper.getInstance().getMediaProjection(owner.owner.owner.mContext);
        // Display and encoding start three seconds later on the UI handler.
        HandlerUtils.postRunnableDelayed(owner.owner.owner.mUiHandler, new CodecStartTask(this), 3000);
        if (owner.owner.owner.listener != null) {
            owner.owner.owner.listener.onStartNotice(owner.owner.owner.mContext.getString(R.string.lion_text_video_record_notice_2));
        }
    }

    @Override
    public void onDenied() {
        if (owner.owner.owner.listener != null) {
            owner.owner.owner.listener.onStartFailed(owner.owner.owner.mContext.getString(R.string.lion_toast_video_fail));
        }
    }
}
