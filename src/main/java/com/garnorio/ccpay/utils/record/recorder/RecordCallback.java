package com.garnorio.ccpay.utils.record.recorder;

/**
 * 结果回调的接口类
 */

public interface RecordCallback {
    /**
     * 视频录制已经开始
     */
    void onStarted();

    /**
     * 视频录制启动失败时的回调方法
     *
     * @param error 错误信息
     */
    void onStartFailed(String error);

    /**
     * 视频录制结束
     */
    void onStopped();

    /**
     * 开始启动视频的提示信息
     */
    void onStartNotice(String notice);
}
