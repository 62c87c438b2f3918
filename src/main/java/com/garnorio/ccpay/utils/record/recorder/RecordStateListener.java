package com.garnorio.ccpay.utils.record.recorder;

/**
 * 录屏状态更新的监听器。
 *
 */
public interface RecordStateListener {

    /**
     * 录屏开始前获取授权的过程。
     */
    void onPreStartRecord();

    /**
     * 录屏开启结果回调。
     */
    void startRecordResult(boolean success);

    /**
     * 录屏关闭结果回调。
     */
    void stopRecordResult(boolean success);
}
