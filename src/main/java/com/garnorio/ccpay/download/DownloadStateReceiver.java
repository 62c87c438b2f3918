package com.garnorio.ccpay.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统下载管理器的完成广播
 */
class DownloadStateReceiver extends BroadcastReceiver {

    final DownloadManager2 manager;

    DownloadStateReceiver(DownloadManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.onDownloadComplete(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
    }
}
