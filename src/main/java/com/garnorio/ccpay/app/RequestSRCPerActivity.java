package com.garnorio.ccpay.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import com.garnorio.ccpay.utils.record.MediaProjectionHelper;
import com.garnorio.ccpay.utils.record.ScreenRecorderService;
import com.garnorio.ccpay.utils.record.recorder.RecordLock;

/**
 * 透明页面：向系统申请屏幕录制权限，把结果交给录制器
 */
public class RequestSRCPerActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        try {
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            onResult(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean granted = resultCode == RESULT_OK && data != null;
        if (granted) {
            MediaProjectionHelper.getInstance().setResult(resultCode, data);
            // Android 10 起取得 MediaProjection 前须有前台服务在运行
            ScreenRecorderService.start(this);
        }
        onResult(granted);
    }

    private void onResult(boolean granted) {
        if (RecordLock.tryUnlock()) {
            if (granted) {
                RecordLock.notifyGranted();
            } else {
                RecordLock.notifyDenied();
            }
        }
        finish();
    }
}
