/*
 * Reacts to download-complete broadcasts. It ignores every download except the one whose id is
 * stored on the dialog reached through DownloadTask. For that download it looks up the
 * DownloadManager entry and shows a long toast with the local URI. The file path is derived only
 * for logging.
 */
package com.garnorio.ccpay.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 资源下载完成
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final DownloadTask controller;

    DownloadCompleteReceiver(DownloadTask cvm) {
        this.controller = cvm;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager manager = (DownloadManager) controller.bridge.dialog.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 is the result when the broadcast carries no id.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // The second check stops a stored id of -1 from matching a broadcast that has no id, since
        // both values would then be -1.
        if (controller.bridge.dialog.downloadId == id && controller.bridge.dialog.downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor cursor = manager.query(query);
            // If the query returns no row, the toast is skipped; the cursor is closed either way.
            if (cursor.moveToFirst()) {
                String fileName = "";
                String uriString = "";
                // Above API 23 only COLUMN_LOCAL_URI is read, and the path comes from parsing it;
                // COLUMN_LOCAL_FILENAME is deprecated from API 24.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    String uri = cursor.getString(uriIndex);
                    if (uri != null) {
                        Uri uri1 = Uri.parse(uri);
                        fileName = uri1.getPath();
                    } else {
                        fileName = "";
                    }
                    uriString = uri;
                } else {
                    int fileNameIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                    int fileUriIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    fileName = cursor.getString(fileNameIdx);
                    uriString = cursor.getString(fileUriIdx);
                }
                LogUtils.logText(fileName);
                // 弹出提示，文件下载完毕，uri
                ToastUtils.showLongToast(context, "已下载完成~\n保存在系统下载目录，文件名为：" + uriString);
            }
            cursor.close();
        }
    }
}
