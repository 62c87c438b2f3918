/*
 * Launches the system message list and the page for a single message. The class does not extend
 * BaseNavigator, so it calls BaseNavigator's static startActivity by class name.
 */
package com.garnorio.ccpay.utils.navigation;

import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.SystemMsgItemActivity;
import com.garnorio.ccpay.app.SystemMsgListActivity;

/**
 * 系统消息的导航
 */
public class SystemMsgNavigator {

    /**
     * 启动系统消息列表
     *
     * @param context
     */
    public static void startSystemMsgList(Context context) {
        Intent intent = new Intent(context, SystemMsgListActivity.class);
        BaseNavigator.startActivity(context, intent);
    }

    /**
     * 启动某个系统消息的内容
     *
     * @param context
     * @param title
     * @param url
     * @param shareUrl
     */
    public static void startSystemMsgItem(Context context, String title, String url, String shareUrl) {
        Intent intent = new Intent(context, SystemMsgItemActivity.class);
        // The title, content url and share url go under "title", "url" and "share_url".
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("share_url", shareUrl);
        BaseNavigator.startActivity(context, intent);
    }
}
