package com.garnorio.ccpay.utils.record;

import android.content.Context;

/**
 * 录屏设置：画质与是否录制声音
 */
public class RecordSettings {

    private static final String PREFS_NAME = "record_settings";

    /**
     * 画质："清晰"、"普通"，其他值为原画
     */
    public static String getVideoQuality(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("video_quality", "清晰");
    }

    public static boolean isAudioEnabled(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("audio_enabled", true);
    }
}
