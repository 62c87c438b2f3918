package com.garnorio.ccpay.widget.video;

/**
 * 播放器全屏切换的回调
 */
public interface VideoViewExAction {
    void onFullScreenChanged(boolean fullScreen);
}
