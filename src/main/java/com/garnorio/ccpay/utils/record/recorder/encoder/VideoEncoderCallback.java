package com.garnorio.ccpay.utils.record.recorder.encoder;

import android.media.MediaCodec;

import com.garnorio.ccpay.utils.record.recorder.CodecRecorder;

import java.nio.ByteBuffer;

/**
 * 视频编码输出写入录制器的混合器，并记下最新的视频时间戳
 */
public class VideoEncoderCallback extends EncoderCallback {

    public VideoEncoderCallback(CodecRecorder recorder) {
        super(recorder);
    }

    @Override
    void onEncoded(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (recorder.isReady()) {
            recorder.writeSampleData(track, buffer, info);
            recorder.setTimestamp(info.presentationTimeUs);
        }
    }
}
