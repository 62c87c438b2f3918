package com.garnorio.ccpay.listener2;

/**
 * 开始录屏或者结束录屏的监听
 */

public interface RecordListener {

    /**
     * 开始录屏的监听
     */
    public void onStartRecord();

    /**
     * 结束录屏的监听
     */
    public void onStopRecord();
}
