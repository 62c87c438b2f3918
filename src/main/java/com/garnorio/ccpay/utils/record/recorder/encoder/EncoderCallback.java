package com.garnorio.ccpay.utils.record.recorder.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.garnorio.ccpay.utils.record.recorder.CodecRecorder;

import java.nio.ByteBuffer;

/**
 * 编码器输出的回调：输出格式确定时向录制器的混合器加轨道
 */
abstract class EncoderCallback {

    final CodecRecorder recorder;
    int track = -1;

    EncoderCallback(CodecRecorder recorder) {
        this.recorder = recorder;
    }

    void onFormatChanged(MediaFormat format) {
        track = recorder.addTrack(format);
    }

    abstract void onEncoded(ByteBuffer buffer, MediaCodec.BufferInfo info);

    /**
     * 停止并释放编码器，未启动时只释放
     */
    static void releaseCodec(MediaCodec codec) {
        try {
            codec.stop();
        } catch (IllegalStateException e) {
            // 未启动
        }
        codec.release();
    }
}
