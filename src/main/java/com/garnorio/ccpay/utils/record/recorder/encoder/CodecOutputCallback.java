package com.garnorio.ccpay.utils.record.recorder.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * 编码器的异步回调：输出交给 EncoderCallback，输入（仅音频）交给 AudioEncoder
 */
class CodecOutputCallback extends MediaCodec.Callback {

    final EncoderCallback callback;
    final AudioEncoder audioInput;

    CodecOutputCallback(EncoderCallback callback, AudioEncoder audioInput) {
        this.callback = callback;
        this.audioInput = audioInput;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        if (audioInput != null) {
            audioInput.fillInput(codec, index);
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        ByteBuffer buffer = codec.getOutputBuffer(index);
        // 配置数据已包含在输出格式中
        if (buffer != null && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
            callback.onEncoded(buffer, info);
        }
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        e.printStackTrace();
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        callback.onFormatChanged(format);
    }
}
