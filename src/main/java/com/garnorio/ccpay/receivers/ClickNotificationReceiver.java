package com.garnorio.ccpay.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.MyLocalVideoActivity;
import com.garnorio.ccpay.app.MyScreenshotActivity;

/**
 * 点击录屏 / 截图通知：视频打开本地视频列表，截图打开截图列表
 */
public class ClickNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open;
        if ("image".equals(intent.getStringExtra("type"))) {
            open = new Intent(context, MyScreenshotActivity.class);
        } else {
            open = new Intent(context, MyLocalVideoActivity.class);
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
