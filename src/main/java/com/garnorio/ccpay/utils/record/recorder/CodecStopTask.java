package com.garnorio.ccpay.utils.record.recorder;

import android.os.Looper;

import com.garnorio.ccpay.utils.HandlerUtils;

class CodecStopTask implements Runnable {
    final CodecRecorder owner;
    CodecStopTask(CodecRecorder codecRecorder) {
        owner = codecRecorder;
    }

    @Override
    public void run() {
        // Runs on the encoder thread, so myLooper is that thread's looper; quitting ends its loop.
        HandlerUtils.removeAllCallbacks(owner.handler);
        Looper looper = Looper.myLooper();
        looper.quit();
        owner.release();
    }
}
