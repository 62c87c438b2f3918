package com.garnorio.ccpay.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 联系客服: 复制联系方式, QQ号则拉起QQ聊天
 */
public class ContactUtils {

    /**
     * 复制联系方式; 纯数字视为QQ号并打开QQ聊天
     */
    public static void openContact(Context context, String contact) {
        if (TextUtils.isEmpty(contact)) {
            return;
        }
        AppLaunchUtils.copyToClipboard(context, contact);
        if (TextUtils.isDigitsOnly(contact)) {
            AppLaunchUtils.openQqChat(context, contact);
        }
    }

    /**
     * 打开在线客服
     */
    public static void openCustomerService(Context context) {
        CustomerServiceUtils.startCustomerService(context);
    }
}
