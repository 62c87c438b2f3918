package com.garnorio.ccpay.utils.record.recorder.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * MP4 混合器：所有轨道加入后才开始写入
 */
public class MuxerWrapper {

    private MediaMuxer muxer;
    private int trackCount = 1;
    private int addedTracks;
    private boolean started;

    public MuxerWrapper(String path) {
        try {
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 有音频轨时由音频编码器设为 2
     */
    void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public synchronized int addTrack(MediaFormat format) {
        if (muxer == null) {
            return -1;
        }
        int track = muxer.addTrack(format);
        addedTracks++;
        if (addedTracks == trackCount) {
            muxer.start();
            started = true;
        }
        return track;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void writeSampleData(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (started && trackIndex >= 0) {
            muxer.writeSampleData(trackIndex, buffer, info);
        }
    }

    public synchronized void release() {
        if (muxer == null) {
            return;
        }
        try {
            if (started) {
                muxer.stop();
            }
        } finally {
            started = false;
            muxer.release();
            muxer = null;
        }
    }
}
