package com.garnorio.ccpay.utils.record.recorder;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.garnorio.ccpay.utils.record.RecordSettings;

/**
 * 录制器的接口
 */

public abstract class BaseRecorder {

    protected RecordCallback listener;
    protected int width;
    protected int height;
    protected int bitRate;
    protected String outputPath;
    protected boolean audioEnabled = true;
    /**
     * 全局环境类
     */
    protected Context mContext;
    protected Handler mUiHandler;

    public BaseRecorder(Context context, Handler uiHandler, RecordCallback listener) {
        this.mContext = context;
        this.listener = listener;
        mUiHandler = uiHandler;
    }

    /**
     * Returns null below API 21, so callers must null-check the result; API 22 and up get
     * CodecRecorder, API 21 alone gets ReflectRecorder.
     */
    public static BaseRecorder create(Context context, Handler uiHandler, RecordCallback listener) {
        BaseRecorder ret = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ret = new CodecRecorder(context, uiHandler, listener);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ret = new ReflectRecorder(context, uiHandler, listener);
        }
        return ret;
    }

    /**
     * 根据设置调整视频分辨率
     */
    public void adjustResolution() {
        // Must run after width and height are set, because it only ever lowers them.
        String mode = RecordSettings.getVideoQuality(mContext);
        // Any quality value other than the two named ones keeps this bitrate and the full screen
        // size.
        bitRate = 2560000;
        if (mode.equals("清晰")) {
            bitRate = 2048000;
            // The cap follows orientation: portrait caps the long side as height, landscape as
            // width. A 1080x2340 portrait screen becomes 540x960 here.
            if (height > width) {
                if (height > 960) {
                    height = 960;
                }
                if (width > 540) {
                    width = 540;
                }
            } else {
                if (height > 540) {
                    height = 540;
                }
                if (width > 960) {
                    width = 960;
                }
            }
        } else if (mode.equals("普通")) {
            bitRate = 1024000;
            if (height > width) {
                if (height > 480) {
                    height = 480;
                }
                if (width > 320) {
                    width = 320;
                }
            } else {
                if (height > 320) {
                    height = 320;
                }
                if (width > 480) {
                    width = 480;
                }
            }
        }
        audioEnabled = RecordSettings.isAudioEnabled(mContext);
    }

    /***
     * 开始录制
     */
    public abstract void startRecord(final int width, final int height, final int dpi, final String outputPath);

    /**
     * 结束录制
     */
    public abstract void stopRecord();

}
