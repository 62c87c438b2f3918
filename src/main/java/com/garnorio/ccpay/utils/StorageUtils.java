/*
 * Reports whether external storage is mounted and how many bytes are free, measuring external
 * storage when mounted and the data partition otherwise.
 */
package com.garnorio.ccpay.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

/**
 * 存储设备相关
 */
public class StorageUtils {
    /**
     * 外存是否有效
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取可用的存储空间大小
     */
    public static long getAvailableStorage() {

        if (isExternalStorageMounted()) {
            String path = "/sdcard";
            // From API 17 the literal /sdcard path is measured; earlier releases use the directory
            // the environment reports.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            StatFs statFs = new StatFs(path);
            long size = statFs.getBlockSize();
            // Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes
            // give 4096000.
            return statFs.getAvailableBlocks() * size;
        } else {
            return getDataAvailableStorage();
        }
    }

    /**
     * 获取内存可用大小
     */
    public static long getDataAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long size = statFs.getBlockSize();
        return statFs.getAvailableBlocks() * size;
    }

}
