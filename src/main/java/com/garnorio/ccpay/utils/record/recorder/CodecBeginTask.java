package com.garnorio.ccpay.utils.record.recorder;

class CodecBeginTask implements Runnable {
    final CodecRecorder owner;
    CodecBeginTask(CodecRecorder codecRecorder) {
        owner = codecRecorder;
    }

    @Override
    public void run() {
        // Posted to the encoder thread; null checks cover a release that has already run.
        if (owner.encoder != null) owner.encoder.start();
        if (owner.audioMuxer != null) owner.audioMuxer.start();
    }
}
