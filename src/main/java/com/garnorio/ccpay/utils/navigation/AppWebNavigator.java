/*
 * Builds Intents for generic pages and launches them. Two methods pick the target activity by a
 * class-name string in the app's own package, and the rest name a web view, real-name auth or
 * photo picker activity directly. Plain launches go through the inherited startActivity helper.
 * The auth and photo pickers start for a result with fixed request codes, which the calling
 * Activity must match in onActivityResult.
 */
package com.garnorio.ccpay.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.ChoicePhotoActivity;
import com.garnorio.ccpay.app.FullScreenWebViewActivity;
import com.garnorio.ccpay.app.WebViewActivity;
import com.garnorio.ccpay.app.user.UserAuthActivity;
import com.garnorio.ccsdk.SdkOrderInfo;

/**
 * 网页及通用页面的导航
 */
public class AppWebNavigator extends BaseNavigator {

    static public void startWebPage(Context context, String activityName, String welfare, String money) {
        Intent intent = new Intent();
        // activityName must be a fully qualified activity class name in this app's package; it is
        // resolved only at launch time, so a wrong name fails then rather than at compile time.
        intent.setClassName(context.getPackageName(), activityName);
        intent.putExtra("welfare", welfare);
        intent.putExtra("money", money);
        startActivity(context, intent);
    }

    static public void startPageForResult(Activity context, String activityName, SdkOrderInfo sdkOrderInfo, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), activityName);
        intent.putExtra("data", sdkOrderInfo);
        // The result comes back to this Activity's onActivityResult, tagged with the requestCode
        // the caller chose.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动WebView
     *
     * @param context
     * @param title
     * @param url
     */
    static public void startWebViewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(context, intent);
    }

    /**
     * 全屏方式打开WebView
     *
     * @param context
     * @param url
     */
    static public void startFullScreenWebView(Context context, String url) {
        Intent intent = new Intent(context, FullScreenWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(context, intent);
    }

    /**
     * 实名认证
     *
     * @param act
     */
    static public void startUserAuthActivity(Activity act) {
        Intent intent = new Intent(act, UserAuthActivity.class);
        act.startActivityForResult(intent, 1296);
    }

    /**
     * 选择本地图片
     *
     * @param act
     */
    static public void startChoicePhotoActivity(Activity act) {
        Intent intent = new Intent(act, ChoicePhotoActivity.class);
        act.startActivityForResult(intent, 1300);
    }
}
