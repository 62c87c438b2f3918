package com.garnorio.ccpay.utils.record.recorder;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.record.MediaProjectionHelper;

class ReflectPermissionCallback implements PermissionCallback {

    final ReflectRecorder recorderOwner;

    ReflectPermissionCallback(ReflectRecorder recorder) {
        this.recorderOwner = recorder;
    }

    @Override
    public void onGranted() {
        // Projection is fetched before the delayed start task needs it.
        recorderOwner.mediaProjection = MediaProjectionHelper.getInstance().getMediaProjection(recorderOwner.mContext);
        // Start runs three seconds later on the UI handler, giving time for the notice to show.
        HandlerUtils.postRunnableDelayed(recorderOwner.mUiHandler, new ReflectStartTask(this), 3000);
        if (recorderOwner.listener != null) {
            recorderOwner.listener.onStartNotice(recorderOwner.mContext.getString(R.string.lion_text_video_record_notice_2));
        }
    }

    @Override
    public void onDenied() {
        if (recorderOwner.listener != null) {
            recorderOwner.listener.onStartFailed(recorderOwner.mContext.getString(R.string.lion_toast_video_fail));
        }
    }
}
