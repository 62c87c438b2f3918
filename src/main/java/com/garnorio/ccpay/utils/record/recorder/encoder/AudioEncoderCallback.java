package com.garnorio.ccpay.utils.record.recorder.encoder;

import android.media.MediaCodec;

import com.garnorio.ccpay.utils.record.recorder.CodecRecorder;

import java.nio.ByteBuffer;

/**
 * 音频编码输出写入混合器；视频写出第一帧之前的声音丢弃
 */
public class AudioEncoderCallback extends EncoderCallback {

    public AudioEncoderCallback(CodecRecorder recorder) {
        super(recorder);
    }

    @Override
    void onEncoded(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (recorder.isReady() && recorder.getTimestamp() > 0) {
            recorder.writeSampleData(track, buffer, info);
        }
    }
}
