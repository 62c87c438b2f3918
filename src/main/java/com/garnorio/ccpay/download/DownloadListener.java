package com.garnorio.ccpay.download;

/**
 * 下载监听器.
 *
 */
public interface DownloadListener {
    /**
     * 下载状态变化（开始、完成或失败）
     */
    void onDownloadStateChanged(DownloadInfo info);
}
