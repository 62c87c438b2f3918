package com.garnorio.ccpay.widget.floating;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.NotificationHelper;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.record.RecordNameHelper;
import com.garnorio.ccpay.utils.record.RecordPathHelper;
import com.garnorio.ccpay.utils.record.recorder.RecordManager;
import com.garnorio.ccpay.utils.record.recorder.RecordStateListener;
import com.garnorio.pay.sdk.lion.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 悬浮球的录屏菜单：开始 / 停止录屏、截图、个人中心，点球收起
 */
public class FWRecord extends FWBase implements RecordStateListener {

    private RecordManager recordManager;
    private TextView recordView;

    public FWRecord(Context context, WindowCloseAction action) {
        super(context, action);
    }

    @Override
    protected View createFwLayout() {
        return LayoutUtils.inflate(mContext, R.layout.lion_layout_floating_record);
    }

    @Override
    protected void initContentView(View layout) {
        recordView = (TextView) layout.findViewById(R.id.lion_layout_floating_record_record);
        layout.findViewById(R.id.lion_layout_floating_record_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        layout.findViewById(R.id.lion_layout_floating_record_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CCPayNavigator.startUserCenter(mContext);
            }
        });
        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordManager == null) {
                    recordManager = new RecordManager(mContext, new Handler(Looper.getMainLooper()), RecordPathHelper.getVideoDir());
                    recordManager.setRecordListener(FWRecord.this);
                }
                if (recordManager.isRecording()) {
                    recordManager.stopRecord();
                } else {
                    recordManager.startRecord();
                }
            }
        });
        layout.findViewById(R.id.lion_layout_floating_record_screen_shot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenShot();
            }
        });
    }

    /**
     * 截下游戏画面存进截图目录，通知栏可打开截图列表
     */
    void screenShot() {
        View decor = ((Activity) mContext).getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_can_not_screen_shot);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(RecordPathHelper.getScreenshotDir());
        dir.mkdirs();
        File file = new File(dir, RecordNameHelper.createFileName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_can_not_screen_shot);
            return;
        }
        String msg = "截图保存在：" + dir.getAbsolutePath() + "，点击通知栏查看";
        NotificationHelper.showImageNotification(mContext, msg, mContext.getString(R.string.lion_text_click_view), msg);
        ToastUtils.showShortToast(mContext, msg);
    }

    @Override
    public void onPreStartRecord() {
    }

    @Override
    public void startRecordResult(boolean success) {
        if (success) {
            recordView.setText(R.string.lion_text_floating_record_start);
            com.garnorio.ccpay.listener2.RecordManager.getInstance().onStartRecord();
        }
    }

    @Override
    public void stopRecordResult(boolean success) {
        recordView.setText(R.string.lion_text_floating_record);
        com.garnorio.ccpay.listener2.RecordManager.getInstance().onStopRecord();
    }

    @Override
    public void onCancel() {
    }
}
