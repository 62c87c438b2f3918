package com.garnorio.ccpay.download;

/**
 * 下载监听器.
 *
 */
public interface DownloadListener {
}
