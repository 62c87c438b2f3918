/*
 * Persists a single DownloadInfo in a private SharedPreferences file named after this class, one
 * key per field. saveDownloadInfo overwrites the previous record and loadDownloadInfo rebuilds it,
 * treating an empty saved URL as no record at all.
 */
package com.garnorio.ccpay.download;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garnorio.ccpay.sdk.SDK;

public class DownloadPrefs {

    /**
     * 获取下载信息
     */
    public static DownloadInfo getDownloadInfo() {
        return loadDownloadInfo();
    }

    /**
     * Returns null when no URL has been saved, so callers must check for null before reading
     * fields. When a URL exists, missing keys fall back to 0 or "" for most fields, to 1 for both
     * byte counts and to the current time for the two timestamps.
     */
    public static DownloadInfo loadDownloadInfo() {
        SharedPreferences prefs = getSharedPreferences();
        DownloadInfo infoEntity = new DownloadInfo();
        String url = prefs.getString("download_url", "");
        infoEntity.url = url;
        if (!TextUtils.isEmpty(url)) {
            infoEntity.id = prefs.getInt("id", 0);
            infoEntity.iconUrl = prefs.getString("icon_url", "");
            infoEntity.packageName = prefs.getString("package_name", "");
            infoEntity.apkName = prefs.getString("apk_name", "");
            infoEntity.destinationPath = prefs.getString("destination_path", "");
            infoEntity.currentBytes = prefs.getInt("current_bytes", 1);
            infoEntity.totalBytes = prefs.getInt("total_bytes", 1);
            infoEntity.state = prefs.getInt("state", 0);
            infoEntity.startTime = prefs.getInt("start_time", (int) System.currentTimeMillis());
            infoEntity.completedTime = prefs.getInt("completed_time", (int) System.currentTimeMillis());
            infoEntity.downloadFrom = prefs.getString("download_from", "");
            return infoEntity;
        }
        return null;
    }

    /**
     * 保存下载信息，键与 loadDownloadInfo 读取的相同
     */
    public static void saveDownloadInfo(DownloadInfo info) {
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // a following loadDownloadInfo already sees the new values.
        getSharedPreferences().edit()
                .putString("download_url", info.url)
                .putInt("id", info.id)
                .putString("icon_url", info.iconUrl)
                .putString("package_name", info.packageName)
                .putString("apk_name", info.apkName)
                .putString("destination_path", info.destinationPath)
                .putInt("current_bytes", info.currentBytes)
                .putInt("total_bytes", info.totalBytes)
                .putInt("state", info.state)
                .putInt("start_time", (int) info.startTime)
                .putInt("completed_time", (int) info.completedTime)
                .putString("download_from", info.downloadFrom)
                .apply();
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    public static final SharedPreferences getSharedPreferences() {
        return SDK.getInstance().getApplication().getSharedPreferences(
                DownloadPrefs.class.getSimpleName(), 0);
    }


}
