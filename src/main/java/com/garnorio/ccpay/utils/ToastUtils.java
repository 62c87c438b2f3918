/*
 * Shows toasts through one shared Toast object created from the application context, dropping a
 * repeat of the same text within 2000 ms. The named variants all end in showToast with a short or
 * long duration, and the post variants hand a ToastRunnable to HandlerUtils so the toast appears
 * on the handler's thread, optionally after a delay.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;
    private static long lastToastTime;
    private static String lastText;

    public static synchronized void showShortToast(Context context, String text){
        showToast(context, text, Toast.LENGTH_SHORT);
    }
    public static synchronized void showShortToastRes(Context context, int resid){
        showToast(context, context.getString(resid), Toast.LENGTH_SHORT);
    }
    public static synchronized void showLongToast(Context context, String text){
        showToast(context, text, Toast.LENGTH_LONG);
    }
    public static synchronized void showLongToastRes(Context context, int resid){
        showToast(context, context.getString(resid), Toast.LENGTH_LONG);
    }

    public static void showText(Context context, String text){
        showShortToast(context, text);
    }

    public static void showErrorText(Context context, String text){
        showShortToast(context, text);
    }

    public static void showResText(Context context, int resid){
        showShortToastRes(context, resid);
    }

    public static void showToast(Context context, String text){
        showShortToast(context, text);
    }

    /**
     * 使用ApplicationContext创建Toast，相同文本2秒内不重复显示
     */
    public static synchronized void showToast(Context context, String text, int duration){
        if(TextUtils.isEmpty(text))
            return;

        if (toast != null) {
            // Example: text A shown at 0 ms, A again at 1500 ms is dropped, A at 2000 ms is shown;
            // a different text always replaces the current one.
            if (!lastText.equals(text) || System.currentTimeMillis() - lastToastTime >= 2000) {
                // A reused toast keeps the duration it was created with; only its text changes.
                toast.setText(text);
            }else {
                return;
            }
        } else {
            // The application context keeps the shared toast from holding on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        }
        lastText = text;
        toast.show();
        lastToastTime = System.currentTimeMillis();
    }
    public static void postToast(Handler handler, Context context, String text, int duration){
        postToastDelayed(handler, context, text, duration, 0);
    }

    public static void postToastDelayed(Handler handler, Context context, String text, int duration, long delayed){
        HandlerUtils.postRunnableDelayed(handler,new ToastRunnable(context, text, duration), delayed);
    }


}
