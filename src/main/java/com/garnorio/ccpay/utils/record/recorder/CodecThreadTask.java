package com.garnorio.ccpay.utils.record.recorder;

import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.record.recorder.encoder.AudioEncoder;
import com.garnorio.ccpay.utils.record.recorder.encoder.AudioEncoderCallback;
import com.garnorio.ccpay.utils.record.recorder.encoder.VideoEncoder;
import com.garnorio.ccpay.utils.record.recorder.encoder.VideoEncoderCallback;

class CodecThreadTask implements Runnable {
    final CodecRecorder owner;

    CodecThreadTask(CodecRecorder codecRecorder) {
        owner = codecRecorder;
    }

    @Override
    public void run() {
        // Gives this thread a looper so the handler posted to by start and stop tasks runs here.
        Looper.prepare();
        owner.handler = new Handler();
        VideoEncoderCallback listener = new VideoEncoderCallback(owner);
        owner.encoder = new VideoEncoder(owner.width, owner.height, owner.bitRate, listener);
        if (owner.audioEnabled) {
            AudioEncoderCallback audioListener = new AudioEncoderCallback(owner);
            owner.audioMuxer = new AudioEncoder(audioListener, owner.muxer);
        }
        // The permission request is only made after the encoders exist.
        HandlerUtils.postRunnable(owner.mUiHandler, new CodecPermissionTask(this));
        Looper.loop();
    }
}
