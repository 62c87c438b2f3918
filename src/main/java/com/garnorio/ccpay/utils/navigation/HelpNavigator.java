/*
 * Validates feedback text and launches the help and customer-service pages. The class does not
 * extend BaseNavigator, so it calls BaseNavigator.startActivity statically. Empty feedback
 * triggers a toast and turns the field's text red through a private helper.
 */
package com.garnorio.ccpay.utils.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.garnorio.ccpay.app.CustomerServiceActivity;
import com.garnorio.ccpay.app.HelpActivity;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 帮助信息的导航
 */
public class HelpNavigator {
    /**
     * 检测用户反馈
     *
     * @param textView
     * @return
     */
    static public boolean isFeedbackValid(TextView textView) {
        String feedback = textView.getText().toString();
        // Only a zero-length string is rejected; whitespace such as " " has length 1 and passes.
        if (feedback.length() == 0) {
            showInvalidNotice(textView, textView.getResources().getString(R.string.lion_toast_feedback_notice_2), Color.RED);
            return false;
        }

        return true;
    }

    /**
     * 显示提示信息
     *
     * @param textView
     * @param notice
     * @param color
     */
    static private void showInvalidNotice(TextView textView, String notice, int color) {
        ToastUtils.showShortToast(textView.getContext(), notice);
        // Makes the field focusable, including in touch mode, but does not request focus; the
        // color passed by the caller, red here, is applied to the text.
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setTextColor(color);
    }

    /**
     * 启动帮助页面
     *
     * @param context
     */
    static public void startHelp(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        BaseNavigator.startActivity(context, intent);
    }

    /**
     * 启动帮助页面
     *
     * @param context Context
     * @param index   页签
     */

    static public void startHelpActivity(Context context, int index) {
        Intent intent = new Intent(context, HelpActivity.class);
        // index selects the help tab; startHelp above sends no "index" extra at all.
        intent.putExtra("index", index);
        BaseNavigator.startActivity(context, intent);
    }

    /**
     * 启动客服Activity
     *
     * @param context
     * @param url     超链接
     */
    static public void startCustomerServiceActivity(Context context, String url) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra("url", url);
        BaseNavigator.startActivity(context, intent);
    }


}
