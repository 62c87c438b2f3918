package com.garnorio.ccpay.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * 网页发起的文件下载：交给系统下载管理器保存到下载目录，完成后由 DownloadCompleteReceiver 提示
 */
class DownloadTask implements android.webkit.DownloadListener {

    final WelfareCardJsBridge bridge;

    DownloadTask(WelfareCardJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Context context = bridge.dialog.activity;
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.addRequestHeader("User-Agent", userAgent);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        bridge.dialog.downloadId = manager.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(new DownloadCompleteReceiver(this), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(new DownloadCompleteReceiver(this), filter);
        }
    }
}
