package com.garnorio.ccpay.utils.record;

import android.content.Context;
import android.os.Environment;

import com.garnorio.ccpay.sdk.SDK;

import java.io.File;

/**
 * 录屏视频的保存目录：应用外部存储的 Movies/record，外部存储不可用时为应用内部目录
 */
public class RecordPathHelper {

    public static String getVideoDir() {
        Context context = SDK.getInstance().getApplication();
        File base = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        return new File(base, "record").getAbsolutePath();
    }
}
