package com.garnorio.ccpay.utils.record.recorder;

class CodecStopNotifyTask implements Runnable {
    final CodecRecorder owner;
    CodecStopNotifyTask(CodecRecorder codecRecorder) {
        owner = codecRecorder;
    }

    @Override
    public void run() {
        if (owner.listener != null) owner.listener.onStopped();
    }
}
