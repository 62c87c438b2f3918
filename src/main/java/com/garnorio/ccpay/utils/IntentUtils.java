package com.garnorio.ccpay.utils;

import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.ActivityAndRebateActivity;
import com.garnorio.ccpay.app.GameBtRebateActivity;
import com.garnorio.ccpay.app.GiftDetailActivity;
import com.garnorio.ccpay.app.MyRebateDetailActivity;
import com.garnorio.ccpay.app.RebateDetailActivity;
import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.navigation.BaseNavigator;

/**
 * 礼包、活动与返利页面的跳转
 */
public class IntentUtils {

    public static void openGiftDetail(Context context, String giftId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("gift_id", giftId);
        BaseNavigator.startActivity(context, intent);
    }

    public static void openRebateDetail(Context context, int id) {
        Intent intent = new Intent(context, MyRebateDetailActivity.class);
        intent.putExtra("data", id);
        BaseNavigator.startActivity(context, intent);
    }

    public static void startActivityAndRebateActivity(Context context) {
        BaseNavigator.startActivity(context, new Intent(context, ActivityAndRebateActivity.class));
    }

    /**
     * 返利活动详情
     */
    public static void openActivityDetail(Context context, ActivityInfo info) {
        Intent intent = new Intent(context, RebateDetailActivity.class);
        intent.putExtra("data", info);
        BaseNavigator.startActivity(context, intent);
    }

    /**
     * 返利活动详情（详情只有一页，tab 不影响所开页面）
     */
    public static void openActivityDetailTab(Context context, ActivityInfo info, int tab) {
        openActivityDetail(context, info);
    }

    /**
     * 申请返利：本游戏 id 与游戏名
     */
    public static void startApplyRebate(Context context, String gameId, String gameName, int needUserId) {
        BaseNavigator.startActivity(context, applyIntent(context, gameId, gameName, needUserId));
    }

    /**
     * 按返利活动申请
     */
    public static void startRebateApply(Context context, ActivityInfo info, int needUserId) {
        Intent intent = applyIntent(context, String.valueOf(SDK.getInstance().getAppId()),
                AppUtils.getAppName(context), needUserId);
        intent.putExtra("data", info);
        BaseNavigator.startActivity(context, intent);
    }

    /**
     * 修改已提交的返利申请
     */
    public static void openModify(Context context, RebateBean rebate) {
        Intent intent = applyIntent(context, String.valueOf(SDK.getInstance().getAppId()), rebate.gameName, 1);
        intent.putExtra("rebate", rebate);
        BaseNavigator.startActivity(context, intent);
    }

    private static Intent applyIntent(Context context, String gameId, String gameName, int needUserId) {
        Intent intent = new Intent(context, GameBtRebateActivity.class);
        intent.putExtra("id", gameId);
        intent.putExtra("name", gameName);
        intent.putExtra("need_user_id", needUserId);
        return intent;
    }
}
