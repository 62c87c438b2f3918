package com.garnorio.ccpay.utils.record;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录屏文件名
 */
public class RecordNameHelper {

    /**
     * 按录制开始时间命名，不含扩展名
     */
    public static String createFileName() {
        return "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
