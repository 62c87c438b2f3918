/*
 * Launches account pages: user center, delete request, screenshot detail and two anti-addiction
 * verification pages. Plain launches use the inherited startActivity helper. The anti-addiction
 * pages start for a result from an Activity.
 */
package com.garnorio.ccpay.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.ApplyDeleteActivity;
import com.garnorio.ccpay.app.MyScreenshotDetailActivity;
import com.garnorio.ccpay.app.UserCenterActivity;
import com.garnorio.ccpay.app.user.UserAntiAddictSystemActivity;
import com.garnorio.ccpay.app.user.UserOverSeasAntiAddictSystemActivity;
import com.garnorio.ccpay.bean.AccountBean;

/**
 * 用户账号相关页面的导航
 */
public class UserCenterNavigator extends BaseNavigator {

    /**
     * 启动用户中心
     *
     * @param context
     */
    static public void startUserCenter(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        startActivity(context, intent);
    }

    /**
     * 启动申请删除界面
     *
     * @param context
     * @param userBean
     */
    static public void startApplyDelete(Context context, AccountBean userBean) {
        Intent intent = new Intent(context, ApplyDeleteActivity.class);
        // The AccountBean goes under the key "EXTRA_NAME_USER".
        intent.putExtra("EXTRA_NAME_USER", userBean);
        startActivity(context, intent);
    }

    /**
     * 启动截图详情
     *
     * @param context
     * @param id
     * @param screenOrientation
     */
    static public void startScreenshotDetail(Context context, String id, int screenOrientation) {
        Intent intent = new Intent(context, MyScreenshotDetailActivity.class);
        // id is stored under "url", with the orientation as an int under "orientation".
        intent.putExtra("url", id);
        intent.putExtra("orientation", screenOrientation);
        startActivity(context, intent);
    }

    /**
     * 启动防沉迷认证页面
     */
    static public void startAntiAddictSystem(Activity activity) {
        Intent intent = new Intent(activity, UserAntiAddictSystemActivity.class);
        // Both anti-addiction launches use request code 1299, so the code alone does not show
        // which of the two pages returned.
        activity.startActivityForResult(intent, 1299);
    }

    static public void startOverseasAntiAddictSystem(Activity activity) {
        // Same request code as startAntiAddictSystem, but a different target activity.
        Intent intent = new Intent(activity, UserOverSeasAntiAddictSystemActivity.class);
        activity.startActivityForResult(intent, 1299);
    }
}
