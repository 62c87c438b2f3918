package com.garnorio.ccpay.utils.record;

import android.content.Context;
import android.os.Environment;

import com.garnorio.ccpay.sdk.SDK;

import java.io.File;

/**
 * 录屏视频与截图的保存目录：应用外部存储的 Movies/record、Pictures/screenshot，外部存储不可用时为应用内部目录
 */
public class RecordPathHelper {

    public static String getVideoDir() {
        return dirOf(Environment.DIRECTORY_MOVIES, "record");
    }

    public static String getScreenshotDir() {
        return dirOf(Environment.DIRECTORY_PICTURES, "screenshot");
    }

    private static String dirOf(String type, String name) {
        Context context = SDK.getInstance().getApplication();
        File base = context.getExternalFilesDir(type);
        if (base == null) {
            base = new File(context.getFilesDir(), type);
        }
        return new File(base, name).getAbsolutePath();
    }
}
