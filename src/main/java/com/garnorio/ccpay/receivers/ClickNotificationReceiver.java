package com.garnorio.ccpay.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.garnorio.ccpay.app.MyLocalVideoActivity;

/**
 * 点击录屏 / 截图通知：视频打开本地视频列表，截图（存在系统相册）打开相册
 */
public class ClickNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open;
        if ("image".equals(intent.getStringExtra("type"))) {
            open = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            open = new Intent(context, MyLocalVideoActivity.class);
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
