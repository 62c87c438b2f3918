package com.garnorio.ccpay.utils.record.recorder.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * H.264 视频编码器，输入为 Surface（虚拟屏幕画到这里）
 */
public class VideoEncoder {

    private static final String MIME = "video/avc";

    private MediaCodec codec;
    private Surface surface;

    public VideoEncoder(int width, int height, int bitRate, VideoEncoderCallback callback) {
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        try {
            codec = MediaCodec.createEncoderByType(MIME);
            codec.setCallback(new CodecOutputCallback(callback, null));
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = codec.createInputSurface();
        } catch (Exception e) {
            // 没有可用编码器时 Surface 为空，创建虚拟屏幕失败并报告录制失败
            e.printStackTrace();
            release();
        }
    }

    public Surface getSurface() {
        return surface;
    }

    public void start() {
        if (codec != null) {
            codec.start();
        }
    }

    public void release() {
        if (codec != null) {
            EncoderCallback.releaseCodec(codec);
            codec = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
