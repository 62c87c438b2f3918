package com.garnorio.ccpay.utils.record.recorder;

import android.widget.Toast;

import com.garnorio.ccpay.utils.ToastUtils;

class RecordCallbackAdapter implements RecordCallback {

    final RecordManager manager;

    RecordCallbackAdapter(RecordManager manager) {
        this.manager = manager;
    }

    /**
     * Runs on whichever thread the recorder invokes it from; the manager fields are written
     * without locking.
     */
    @Override
    public void onStarted() {
        manager.recording = true;
        manager.period = 0;
        if (!manager.lowSpace) {
            ToastUtils.postToast(
                    manager.mUiHandler,
                    manager.mContext,
                    "开始录制视频",
                    Toast.LENGTH_LONG);
        }
        manager.startRecordResult(true);
    }

    @Override
    public void onStartFailed(String error) {
        manager.recording = false;
        manager.period = 0;
        ToastUtils.postToast(
                manager.mUiHandler,
                manager.mContext,
                "视频录制失败，请确认是否授予权限!",
                Toast.LENGTH_LONG);
        manager.startRecordResult(false);
    }

    @Override
    public void onStopped() {
        manager.stopRecordResult(true);
    }

    @Override
    public void onStartNotice(String notice) {
        // A null notice skips the toast but still notifies the listener.
        if (notice != null)
            ToastUtils.postToast(manager.mUiHandler, manager.mContext, notice,
                    Toast.LENGTH_SHORT);
        if (manager.listener != null) manager.listener.onPreStartRecord();
    }
}
