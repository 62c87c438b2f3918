/*
 * Starts APK downloads through the Android system DownloadManager and tracks them through the
 * single record kept in DownloadPrefs. startDownload builds a DownloadInfo in state 1, enqueues
 * the request, saves the info and registers a receiver for ACTION_DOWNLOAD_COMPLETE.
 * onDownloadComplete later reloads the saved record, asks the system for that download's final
 * status, sets state 3 or 4, saves it again and then notifies the registered listeners. Because
 * the saved record is one entry, each new download replaces the one that later completion events
 * are compared against.
 */
package com.garnorio.ccpay.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager2 {

    private static DownloadManager2 instance;

    private ConcurrentHashMap tasks = new ConcurrentHashMap();

    private DownloadListener defaultListener = new DefaultDownloadListener(this);
    private List listeners = new ArrayList();

    private DownloadManager2() {
    }

    /**
     * Creates the single instance lazily; the class lock keeps two threads from both constructing
     * one.
     */
    public static DownloadManager2 getInstance() {
        synchronized (DownloadManager2.class) {
            if (instance == null) {
                instance = new DownloadManager2();
            }
        }
        return instance;
    }

    public DownloadInfo getDownloadInfo(){
        return DownloadPrefs.getDownloadInfo();
    }

    /**
     * A listener that is already registered is not added again, so each is notified once per
     * completion.
     */
    public void addListener(DownloadListener l) {
        if (listeners != null && !listeners.contains(l))
            listeners.add(l);
    }

    public void removeListener(DownloadListener l) {
        listeners.remove(l);
    }


    /**
     * 用系统下载管理器下载安装包，状态存入 DownloadPrefs（1 下载中，3 已完成，4 失败）
     *
     * @return 下载任务id
     */
    public long startDownload(Context context, String url, String packageName, String apkName) {
        DownloadInfo info = new DownloadInfo();
        info.url = url;
        info.packageName = packageName;
        info.apkName = apkName;
        info.destinationPath = getApkPath(context, apkName);
        info.state = 1;
        info.startTime = System.currentTimeMillis();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(new File(info.destinationPath)));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The system's long download id is narrowed to int for storage; onDownloadComplete
        // compares it with the id carried by the completion event.
        info.id = (int) manager.enqueue(request);
        // Saved before the receiver is registered, so the record already holds this id when a
        // completion arrives.
        defaultListener.onDownloadStateChanged(info);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        Context app = context.getApplicationContext();
        // From API 33 the registerReceiver overload that takes an export flag is used; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(new DownloadStateReceiver(this), filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(new DownloadStateReceiver(this), filter);
        }
        return info.id;
    }

    /**
     * 系统下载完成（成功或失败）：记下结果并通知监听器
     */
    void onDownloadComplete(Context context, long id) {
        DownloadInfo info = getDownloadInfo();
        // Completion events for any id other than the one saved last are ignored, for example an
        // earlier download whose record a newer startDownload replaced.
        if (info == null || info.id != id) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        // Starts as failed (4) and is raised to 3 only when the system reports STATUS_SUCCESSFUL;
        // a null cursor or an empty result leaves it at 4.
        info.state = 4;
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                info.state = 3;
                // On success both byte counts are set to the total size the system reports.
                info.totalBytes = info.currentBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
            cursor.close();
        }
        info.completedTime = System.currentTimeMillis();
        // Saved before the listeners run, so a listener that calls getDownloadInfo already sees
        // the final state.
        defaultListener.onDownloadStateChanged(info);
        for (int i = 0; i < listeners.size(); i++) {
            ((DownloadListener) listeners.get(i)).onDownloadStateChanged(info);
        }
    }

    public String getApkPath(Context context, String apkName) {
        File downloadPath;
        // From API 30 the app's external cache directory is used, otherwise the root of external
        // storage; the file name is apkName plus ".apk".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadPath = context.getExternalCacheDir();
        }else {
            downloadPath = Environment.getExternalStorageDirectory();
        }
        if (!downloadPath.exists()) {
            downloadPath.mkdirs();
        }
        String path = downloadPath.getPath();
        return new File(path, apkName + ".apk").getAbsolutePath();
    }


}
