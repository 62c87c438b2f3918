package com.garnorio.ccpay.utils.record.recorder;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.view.Surface;

import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.ReflectUtils;
import com.garnorio.ccpay.utils.record.ScreenRecorderService;
import com.garnorio.ccpay.utils.record.recorder.encoder.AudioEncoder;
import com.garnorio.ccpay.utils.record.recorder.encoder.MuxerWrapper;
import com.garnorio.ccpay.utils.record.recorder.encoder.VideoEncoder;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * 使用编码器和混合器录屏的录制器
 */

public class CodecRecorder extends BaseRecorder {

    MuxerWrapper muxer;
    VideoEncoder encoder;
    AudioEncoder audioMuxer;

    Handler handler;

    private int dpi;

    private Object virtualDisplay;

    Object mediaProjection;

    private long timestamp;
    private boolean stopped;

    public CodecRecorder(Context context, Handler uiHandler, RecordCallback listener) {
        super(context, uiHandler, listener);
    }

    @Override
    public void startRecord(final int width, final int height, final int dpi, final String outputPath) {
        this.width = width;
        this.height = height;
        this.outputPath = outputPath;
        this.dpi = dpi;
        adjustResolution();
        // Reset so a second recording on this instance starts clean.
        stopped = false;
        muxer = new MuxerWrapper(outputPath);
        // Encoders are built on their own looper thread; handler is null until that thread runs.
        new Thread(new CodecThreadTask(this)).start();
    }

    @Override
    public void stopRecord() {
        stopped = true;
        // Release runs on the encoder thread, while the stop notice goes to the UI thread; the two
        // are not ordered.
        HandlerUtils.postRunnable(handler, new CodecStopTask(this));
        HandlerUtils.postRunnable(mUiHandler, new CodecStopNotifyTask(this));
        ScreenRecorderService.stop(mContext);
    }

    final void Log(Object msg) {
    }

    final boolean createVirtualDisplay() {
        try {
            // Encoder must already exist, which CodecThreadTask ensures before asking for
            // permission.
            Surface surface = encoder.getSurface();

            Class<?> clsCallback = Class.forName("android.hardware.display.VirtualDisplay$Callback");
            Method createVirtualDisplay = mediaProjection.getClass().getMethod("createVirtualDisplay", String.class, int.class, int.class, int.class, int.class, Surface.class, clsCallback, Handler.class);
            Object flagField = ReflectUtils.getStaticField("android.hardware.display.DisplayManager", "VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR");
            int virtualDisplayFlag = Integer.parseInt(flagField.toString());
            virtualDisplay = createVirtualDisplay.invoke(mediaProjection, CodecRecorder.class.getName(), width, height, dpi, virtualDisplayFlag, surface, null, null);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void startEncoding() {
        HandlerUtils.postRunnable(handler, new CodecBeginTask(this));
    }

    /**
     * Each part is released in its own try so one failure does not keep the rest open; the muxer
     * goes after both encoders.
     */
    final void release() {

        try {
            if (audioMuxer != null) {
                audioMuxer.release();
                audioMuxer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (muxer != null) {
                muxer.release();
                muxer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (virtualDisplay != null) {
                Method release = virtualDisplay.getClass().getMethod("release");
                release.invoke(virtualDisplay);
                virtualDisplay = null;
            }
            if (mediaProjection != null) {
                Method stop = mediaProjection.getClass().getMethod("stop");
                stop.invoke(mediaProjection);
                mediaProjection = null;
            }
        } catch (Exception e) {
            mediaProjection = null;
            virtualDisplay = null;
        }
    }

    public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        if (muxer != null) muxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
    }

    public boolean isReady() {
        // Throws if the muxer was already released.
        return muxer.isStarted();
    }

    /**
     * Synchronized because video and audio tracks can be added from different threads.
     */
    public synchronized int addTrack(MediaFormat mediaFormat) {
        return muxer.addTrack(mediaFormat);
    }

    public synchronized long getTimestamp() {
        return timestamp;
    }

    public synchronized void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
