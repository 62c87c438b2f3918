package com.garnorio.ccpay.utils.record.recorder.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;

/**
 * AAC 音频编码器：从麦克风读 PCM 送入编码器
 */
public class AudioEncoder {

    private static final String MIME = "audio/mp4a-latm";
    private static final int SAMPLE_RATE = 44100;

    private MediaCodec codec;
    private AudioRecord audioRecord;

    public AudioEncoder(AudioEncoderCallback callback, MuxerWrapper muxer) {
        MediaFormat format = MediaFormat.createAudioFormat(MIME, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        try {
            int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 4096));
            codec = MediaCodec.createEncoderByType(MIME);
            codec.setCallback(new CodecOutputCallback(callback, this));
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // 混合器等音视频两个轨道都加入后再开始
            muxer.setTrackCount(2);
        } catch (Exception e) {
            // 没有麦克风权限或编码器时只录画面
            e.printStackTrace();
            release();
        }
    }

    public void start() {
        if (codec != null) {
            audioRecord.startRecording();
            codec.start();
        }
    }

    /**
     * 把一段 PCM 读入编码器的输入缓冲
     */
    void fillInput(MediaCodec codec, int index) {
        ByteBuffer buffer = codec.getInputBuffer(index);
        int read = buffer == null || audioRecord == null ? 0 : audioRecord.read(buffer, buffer.capacity());
        codec.queueInputBuffer(index, 0, Math.max(read, 0), System.nanoTime() / 1000, 0);
    }

    public void release() {
        if (codec != null) {
            EncoderCallback.releaseCodec(codec);
            codec = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                // 未开始录音
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
