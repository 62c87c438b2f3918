package com.garnorio.ccpay.widget.reply;

import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.network.media.BatchUploadCallback;

/**
 * 上传任务的回调；结果在上传线程上到达，转到主线程交给目标
 */
public class UploadResultCallback implements BatchUploadCallback {

    final UploadResultTarget target;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UploadResultCallback(UploadResultTarget target) {
        this.target = target;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(int current, int total) {
    }

    @Override
    public void onError(String s) {
        handler.post(new UploadResultTask(target, false, s));
    }

    @Override
    public void onResult(Object obj) {
        handler.post(new UploadResultTask(target, true, obj));
    }
}
