/*
 * Listener that DownloadManager2 uses to persist every reported DownloadInfo through
 * DownloadPrefs, replacing the record saved before it.
 */
package com.garnorio.ccpay.download;

/**
 * Default version
 */
class DefaultDownloadListener implements DownloadListener {

    final DownloadManager2 mgr;

    DefaultDownloadListener(DownloadManager2 download) {
        mgr = download;
    }


    /**
     * 保存下载状态，供下次读取
     */
    @Override
    public void onDownloadStateChanged(DownloadInfo info) {
        DownloadPrefs.saveDownloadInfo(info);
    }
}
