/*
 * Makes the activity's status bar transparent or translucent, choosing the API 21 path or the API
 * 19 translucent flag by SDK level, and measures the status bar height. applyTranslucentFlags
 * looks up its flag values and setStatusBarColor by reflection, while
 * applyLollipopTransparentStatusBar uses the platform constants directly and also asks for dark
 * icons. Each reflective step sits in a try block that prints the exception, so steps done before
 * a failure stay applied.
 */
package com.garnorio.ccpay.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/***
 * 状态栏相关类
 */
public class StatusBarUtils {

    /**
     * 设置状态栏渐变色(透明)
     */
    public static void applyTranslucentStatusBar(Activity activity) {

        // Below API 19 neither branch runs, so the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyTranslucentFlags(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusFlag(activity, true);
        }
    }


    /**
     * 设置状态栏渐变色(透明)
     */
    public static void applyTranslucentFlags(Activity activity) {
        Window window = activity.getWindow();

        try {
            int translucentStatusValue = ReflectUtils.getStaticIntField(WindowManager.LayoutParams.class.getName(), "FLAG_TRANSLUCENT_STATUS");
            // The translucent status flag is cleared, because setStatusBarColor has no effect while
            // it is set.
            window.clearFlags(translucentStatusValue);

            int immersiveValue1 = ReflectUtils.getStaticIntField(View.class.getName(), "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
            int immersiveValue2 = ReflectUtils.getStaticIntField(View.class.getName(), "SYSTEM_UI_FLAG_LAYOUT_STABLE");
            // Lets the content lay out behind the status bar while keeping insets stable as system
            // bars show and hide.
            window.getDecorView().setSystemUiVisibility(immersiveValue1 | immersiveValue2);

            int drawValue = ReflectUtils.getStaticIntField(WindowManager.LayoutParams.class.getName(), "FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS");
            // Without this flag the window does not draw the status bar background, so the color
            // set next would not show.
            window.addFlags(drawValue);

            // Color 0x00000000 has zero alpha, making the bar fully transparent so the content
            // behind it shows through.
            Window.class.getDeclaredMethod("setStatusBarColor", int.class).invoke(window, 0x00000000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 设置状态栏沉浸式透明
     */
    public static void setTranslucentStatusFlag(Activity activity, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        try {
            // Sets or clears only the translucent-status bit and leaves every other window flag as
            // it was.
            final int bits = ReflectUtils.getStaticIntField(WindowManager.LayoutParams.class.getName(), "FLAG_TRANSLUCENT_STATUS");
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // The changed flags take effect only once the attributes are set back on the window.
            window.setAttributes(winParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // On API 30 and later the height comes from the public android dimen resource; a null
        // context or a missing id leaves 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (context != null) {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId);
                }
            }
        } else {
            try {
                // Older releases read the same dimen id from the internal resource class by
                // reflection.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(obj);
                result = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
                // 反射失败时取窗口可见区域的顶部
                if (context instanceof Activity) {
                    Rect rect = new Rect();
                    Activity activity = (Activity) context;
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    result = rect.top;
                }
            }
        }

        return result;
    }

    public static void applyTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyLollipopTransparentStatusBar(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusFlag(activity, true);
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void applyLollipopTransparentStatusBar(Activity activity) {
        // The inner version check repeats the caller's, so a direct call on an older release does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // The light status bar flag asks for dark icons over light content; this call replaces
            // earlier visibility flags, so unlike applyTranslucentFlags it does not set
            // LAYOUT_STABLE.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
