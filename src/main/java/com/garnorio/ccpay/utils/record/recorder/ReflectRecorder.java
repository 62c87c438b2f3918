package com.garnorio.ccpay.utils.record.recorder;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.Surface;

import com.garnorio.ccpay.app.RequestSRCPerActivity;
import com.garnorio.ccpay.utils.ReflectUtils;
import com.garnorio.ccpay.utils.record.ScreenRecorderService;

import java.lang.reflect.Method;

/**
 * 通过反射调用MediaRecorder录屏的录制器
 */
public class ReflectRecorder extends BaseRecorder {

    private Object recorder;
    private int dpi;

    private Object virtualDisplay = null;

    Object mediaProjection = null;

    public ReflectRecorder(Context context, Handler uiHandler, RecordCallback listener) {
        super(context, uiHandler, listener);
    }

    @Override
    public void startRecord(final int width, final int height, final int dpi, final String outputPath) {
        this.width = width;
        this.height = height;
        this.outputPath = outputPath;
        this.dpi = dpi;
        adjustResolution();
        // A new MediaRecorder per start; release() stops and clears it on stop.
        recorder = new MediaRecorder();
        // Count and callback must be set before the activity starts, since its result is delivered
        // through RecordLock.
        RecordLock.lock();
        RecordLock.setPermissionCallback(new ReflectPermissionCallback(this));
        /* 启动透明界面向系统请求屏幕录制权限 */
        Log("startActivity RequestSCR");
        Intent requester = new Intent(mContext, RequestSRCPerActivity.class);
        // Required because mContext may not be an Activity.
        requester.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(requester);
    }

    public void Log(Object msg) {

    }

    @Override
    public void stopRecord() {
        // Listener is notified even when release fails, since release swallows exceptions.
        release();
        if (listener != null) listener.onStopped();
        ScreenRecorderService.stop(mContext);
    }

    /**
     * 设置MediaRecorder对象并且传入MediaProjection对象要OutputSurface上的屏幕
     */
    final boolean prepareVirtualDisplay() {
        if (recorder == null) {
            Log("mRecorder is null");
        }
        try {
            // Every MediaRecorder call goes through reflection; any missing method or failure in
            // this block makes the whole setup return false.
            Method reset = recorder.getClass().getMethod("reset");
            reset.invoke(recorder);

            // The audio source must be set before the output format; the audio encoder later is
            // likewise only set when audio is on.
            if (audioEnabled) {
                Method setAudio = recorder.getClass().getMethod("setAudioSource", int.class);
                setAudio.invoke(recorder,1);
            }

            // The surface source id is read at run time rather than hard-coded.
            Object audioValue = ReflectUtils.getStaticField("android.media.MediaRecorder$VideoSource", "SURFACE");
            int source = Integer.parseInt(audioValue.toString());
            Method setVideo = recorder.getClass().getMethod("setVideoSource", int.class);
            setVideo.invoke(recorder, source);

            Method setOutputFormat = recorder.getClass().getMethod("setOutputFormat", int.class);
            setOutputFormat.invoke(recorder,2);

            Method setVideoFrameRate = recorder.getClass().getMethod("setVideoFrameRate", int.class);
            setVideoFrameRate.invoke(recorder, 12);

            if (audioEnabled) {
                Method setAudioEncoder = recorder.getClass().getMethod("setAudioEncoder", int.class);
                setAudioEncoder.invoke(recorder, 0);
            }

            Method setVideoEncoder = recorder.getClass().getMethod("setVideoEncoder", int.class);
            setVideoEncoder.invoke(recorder, 2);

            Method setVideoSize = recorder.getClass().getMethod("setVideoSize", int.class, int.class);
            setVideoSize.invoke(recorder, width, height);

            Method setOutputFile  = recorder.getClass().getMethod("setOutputFile", String.class);
            setOutputFile.invoke(recorder, outputPath);

            Method setVideoEncodingBitRate = recorder.getClass().getMethod("setVideoEncodingBitRate", int.class);
            setVideoEncodingBitRate.invoke(recorder, bitRate);

            // getSurface is only valid after prepare, so this order must be kept.
            Method prepare = recorder.getClass().getMethod("prepare");
            prepare.invoke(recorder);

            Method getSurface = recorder.getClass().getMethod("getSurface");
            Surface surface = (Surface) getSurface.invoke(recorder);

            Class<?> clsCallback = Class.forName("android.hardware.display.VirtualDisplay$Callback");
            // Needs mediaProjection set by the permission callback; if it is null this throws and
            // the method returns false.
            Method createVirtualDisplay = mediaProjection.getClass().getMethod("createVirtualDisplay", String.class, int.class, int.class, int.class, int.class, Surface.class, clsCallback, Handler.class);
            Object flagField = ReflectUtils.getStaticField("android.hardware.display.DisplayManager", "VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR");
            int virtualDisplayFlag = Integer.parseInt(flagField.toString());
            // The virtual display is sized to the adjusted width and height, matching
            // setVideoSize.
            virtualDisplay = createVirtualDisplay.invoke(mediaProjection, ReflectRecorder.class.getName(), width, height, dpi, virtualDisplayFlag, surface, null, null);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.getMessage());
            return false;
        }
    }

    /**
     * Failures to start are swallowed, so onStarted is still reported.
     */
    public void startRecorder() {
        try {
            Method start = recorder.getClass().getMethod("start");
            start.invoke(recorder);
        } catch (Exception e) {

        }
    }

    /**
     * Order is display, then recorder, then projection; on any exception all three references are
     * dropped without further cleanup.
     */
    private void release() {
        try {
            if (virtualDisplay != null) {
                Method release = virtualDisplay.getClass().getMethod("release");
                release.invoke(virtualDisplay);
                virtualDisplay = null;
            }
            if (recorder != null) {
                Method stop = recorder.getClass().getMethod("stop");
                stop.invoke(recorder);

                Method release = recorder.getClass().getMethod("release");
                release.invoke(recorder);
                recorder = null;
            }
            if (mediaProjection != null) {
                Method stop = mediaProjection.getClass().getMethod("stop");
                stop.invoke(mediaProjection);
                mediaProjection = null;
            }

        } catch (Exception e) {
            mediaProjection = null;
            recorder = null;
            virtualDisplay = null;
        }
    }

}
