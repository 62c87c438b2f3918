package com.garnorio.ccpay.download;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager2 {

    private static DownloadManager2 instance;

    private ConcurrentHashMap tasks = new ConcurrentHashMap();

    /**
     * Built in the field initializer, so it holds this manager from construction on.
     */
    private DownloadListener defaultListener = new DefaultDownloadListener(this);
    private List listeners = new ArrayList();

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        // The lock makes sure that concurrent first calls create only one instance.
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
     * Duplicates are ignored, so a listener added twice is still held only once.
     */
    public void addListener(DownloadListener l) {
        if (listeners != null && !listeners.contains(l))
            listeners.add(l);
    }

    public void removeListener(DownloadListener l) {
        listeners.remove(l);
    }


    public String getApkPath(Context context, String apkName) {
        File downloadPath;
        // From Android 11 (API 30) on, the app's external cache directory is used instead of the
        // shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadPath = context.getExternalCacheDir();
        }else {
            downloadPath = Environment.getExternalStorageDirectory();
        }
        if (!downloadPath.exists()) {
            try {
                downloadPath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String path = downloadPath.getPath();
        // ".apk" is appended to the name, so apkName "game" gives "<dir>/game.apk".
        return new File(path, apkName + ".apk").getAbsolutePath();
    }


}
