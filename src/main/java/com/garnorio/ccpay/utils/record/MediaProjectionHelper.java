package com.garnorio.ccpay.utils.record;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

/**
 * 保存屏幕录制授权的结果，并由它取得 MediaProjection
 */
public class MediaProjectionHelper {

    private static MediaProjectionHelper instance;

    private int resultCode;
    private Intent resultData;

    private MediaProjectionHelper() {
    }

    public static synchronized MediaProjectionHelper getInstance() {
        if (instance == null) {
            instance = new MediaProjectionHelper();
        }
        return instance;
    }

    /**
     * 保存授权页返回的结果，RequestSRCPerActivity 调用
     */
    public void setResult(int resultCode, Intent resultData) {
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    /**
     * 取得 MediaProjection；没有授权结果或系统拒绝时返回 null
     */
    public Object getMediaProjection(Context context) {
        if (resultData == null) {
            return null;
        }
        try {
            MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            return manager.getMediaProjection(resultCode, resultData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // 授权结果只能使用一次
            resultData = null;
        }
    }
}
