package com.garnorio.ccpay.utils.record.recorder;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.NotificationHelper;
import com.garnorio.ccpay.utils.StorageUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.record.RecordNameHelper;
import com.garnorio.ccpay.utils.record.RecordPathHelper;

import java.io.File;

public class RecordManager {

    private String outputDir;
    Context mContext;
    Handler mUiHandler;
    private BaseRecorder recorder;
    private boolean initialized;
    boolean recording;
    boolean lowSpace = false;
    long period;

    public RecordManager(Context context, Handler handler, String outputDir) {
        mContext = context;
        mUiHandler = handler;
        this.outputDir = outputDir;
        recording = false;
        period = 0;
        // Recorder may be null below API 21; startRecord then fails on the recorder call.
        ensureRecorder();
    }

    public void ensureRecorder() {
        if (!initialized || recorder == null) {
            initialized = true;
            recorder = BaseRecorder.create(mContext, mUiHandler, new RecordCallbackAdapter(this));
        }
    }

    /**
     * 录屏功能是否已启动。
     */
    public boolean isRecording() {
        return recording;
    }

    public void startRecord() {
        // Free space in MB; under 100 refuses to start, under 500 starts with a warning.
        long available = StorageUtils.getAvailableStorage() / 1024 / 1024;
        if (available < 100) {
            ToastUtils.showLongToast(
                    mContext,
                    mContext.getString(R.string.lion_toast_floating_record_notice_slow));
            return;
        }
        if (available < 500) {
            // Read by RecordCallbackAdapter to suppress the normal start toast, so only the
            // low-space warning shows.
            lowSpace = true;
            String msg = mContext.getString(
                    R.string.lion_toast_floating_record_notice,
                    String.valueOf(available),
                    String.valueOf(available / 30));
            // Delayed by one second so it is not shown together with other start toasts.
            ToastUtils.postToastDelayed(mUiHandler, mContext, msg, Toast.LENGTH_LONG, 1000);
        } else {
            lowSpace = false;
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        String name = RecordNameHelper.createFileName();
        File outputFolder = new File(outputDir);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        File file = new File(outputFolder, name + ".mp4");
        String path = file.getAbsolutePath();
        recorder.startRecord(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, path);
    }

    public void stopRecord() {
        if (recorder != null) recorder.stopRecord();
    }

    public void addPeriod() {
        period += 1;
    }

    public long getPeriod() {
        return period;
    }

    /**
     * 录屏开启结果回调。
     */
    public void startRecordResult(boolean success) {
        if (listener != null) listener.startRecordResult(success);
    }

    /**
     * 录屏关闭结果回调。
     */
    public void stopRecordResult(boolean success) {
        // Resets state for both success and failure before notifying anyone.
        recording = false;
        period = 0;
        String msg;
        if (success) {

            msg = "游戏视频保存在：" + RecordPathHelper.getVideoDir() + "，点击通知栏打开";

        } else {
            msg = "视频录制失败，请确认是否授予权限!";
        }
        NotificationHelper.showVideoNotification(mContext, msg, mContext.getString(R.string.lion_text_click_view), msg);
        ToastUtils.postToast(mUiHandler, mContext, msg, Toast.LENGTH_LONG);
        if (listener != null) listener.stopRecordResult(success);
    }

    RecordStateListener listener;

    /**
     * 设置录屏状态回调接口。
     */
    public void setRecordListener(RecordStateListener listener) {
        this.listener = listener;
    }
}
