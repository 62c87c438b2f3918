package com.garnorio.ccpay.utils;

import android.content.Context;

import com.garnorio.ccpay.utils.navigation.HelpNavigator;

/**
 * 在线客服
 */
public class CustomerServiceUtils {

    /**
     * 打开客服页面(地址为空时页面用默认客服地址)
     */
    public static void startCustomerService(Context context) {
        HelpNavigator.startCustomerServiceActivity(context, "");
    }
}
