package com.garnorio.ccpay.welfare;

import android.app.Activity;

import com.garnorio.ccpay.network.protocols.ActivityListRequest;
import com.garnorio.ccpay.network.protocols.ActivityMsgProtocol;

/**
 * 登录后的福利提示：有活动消息时弹活动提示，有返利活动或优惠券时弹福利框；两者按对话框队列的优先级先后显示
 */
public class WelfarePromptHelper {

    private static WelfarePromptHelper instance;

    public static WelfarePromptHelper getInstance() {
        synchronized (WelfarePromptHelper.class) {
            if (instance == null) {
                instance = new WelfarePromptHelper();
            }
        }
        return instance;
    }

    /**
     * 登录成功后在游戏页面上查询并弹出
     */
    public void showAfterLogin(Activity activity) {
        new ActivityMsgProtocol(activity, new ActivityNoticeCallback(activity)).postRequest();
        // -1: 全部类型的返利活动
        new ActivityListRequest(activity, -1, 1, new WelfareRebatesCallback(activity)).postRequest();
    }
}
