/*
 * Static helpers that start other apps or pages through Android intents, read identifiers from
 * this app's manifest meta-data, and copy text to the clipboard with a confirming toast. The
 * intent helpers report failure by returning false, by swallowing the exception or by showing a
 * toast, rather than by throwing. The two meta-data readers each try a prefixed key first and fall
 * back to an unprefixed one. The methods share no state, and each needs only the passed Context.
 */
package com.garnorio.ccpay.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.garnorio.pay.sdk.lion.R;

public class AppLaunchUtils {

    /**
     * Returns false when the package manager has no launch intent for the package, for example
     * when the app isn't installed or has no launcher entry; otherwise it starts the app and
     * returns true.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean isOk = false;
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets the launch work from a non-Activity context such as the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            isOk = true;
        }
        return isOk;
    }

    public static void openUrl(Context context, String url) {
        // Any exception from parsing or starting is swallowed, including the case where no app
        // handles the URL, so a failed open does nothing visible.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri data = Uri.parse(url);
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 获得应用ID
     */
    public static int getAppId(Context context) {
        int result = 0;
        try {
            ApplicationInfo localApplicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for a missing key, so 0 means "not set" and triggers the
            // fallback to "app_id". The method returns 0 when neither key is set or when the
            // package lookup fails.
            result = localApplicationInfo.metaData.getInt("lion_app_id");
            if (result == 0) {
                result = localApplicationInfo.metaData.getInt("app_id");
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            localNameNotFoundException.printStackTrace();
        }
        return result;
    }

    /**
     * 获得appKey
     */
    public static String getDeveloperKey(Context context) {
        String result = "";
        try {
            ApplicationInfo localApplicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a missing key, so when both keys are absent the
            // result is null, not the initial empty string.
            result = localApplicationInfo.metaData.getString("lion_developer_key");
            if (TextUtils.isEmpty(result)) {
                result = localApplicationInfo.metaData.getString("developer_key");
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            localNameNotFoundException.printStackTrace();
        }
        return result;
    }

    /**
     * A non-Activity context, such as the application context, is always reported as not
     * finishing.
     */
    public static boolean isActivityFinishing(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    /**
     * QQ接口拉起客户端
     */
    public static boolean openQqApi(Context context, String qqUrl) {
        Intent intent = new Intent();
        // A URI already in the mqqopensdkapi scheme is used as is; any other input is appended to
        // a fixed mqqopensdkapi URI.
        if (qqUrl.startsWith("mqqopensdkapi")) {
            intent.setData(Uri.parse(qqUrl));
        } else {
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqUrl));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns true once the activity starts. If no handler exists, the exception is logged, a
        // long toast asks the user to check that the client is installed, and false is returned.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception localException) {
            localException.printStackTrace();
            ToastUtils.showLongToast(context, "如果未能正常调起，请确保您手机里安装了QQ~");
        }
        return false;
    }

    /**
     * QQ聊天
     */
    public static boolean openQqChat(Context context, String uin) {
        // The uin is appended as is to the mqqwpa chat URI; failures are handled the same way as
        // in openQqApi.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + uin;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception localException) {
            localException.printStackTrace();
            ToastUtils.showLongToast(context, "如果未能正常调起，请确保您手机里安装了QQ~");
        }
        return false;
    }

    /**
     * 文本复制到剪切板
     */
    public static void copyToClipboard(Context context, CharSequence text) {
        // API 11 and later use the ClipData clipboard with an empty label; older releases fall
        // back to the text-only clipboard class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("", text);
            clipboardManager.setPrimaryClip(clipData);
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text);
        }
        // The toast formats the copied text into the lion_text_copy string and is shown on the
        // application context.
        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.lion_text_copy, text), Toast.LENGTH_LONG).show();
    }
}
