/*
 * Reports accumulated play time and any stored crash log, together with device and app details, to
 * the play log action. Play time and crash text persist in a private SharedPreferences file named
 * by TAG, under the keys PLAY_TIME and ERROR. The constructor reads the crash text, and
 * postRequest clears both entries before sending. The reply is not parsed.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.DeviceInfo;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.NetworkUtils;
import com.garnorio.ccpay.utils.SystemUtils;

import java.util.TreeMap;

import org.json.JSONObject;

@Deprecated
public class ProtocolUploadUserPlayLogNet extends BaseRequest {


    public static final String TAG = "ProtocolUploadUserPlayLogNet";

    public static final String PLAY_TIME = "play_time";
    public static final String ERROR = "error";

    /**
     * Play time in the caller's unit; 0 means there is nothing to report.
     */
    long playTime;
    /**
     * 1 when a crash log was stored, 0 otherwise.
     */
    public int error;
    public String msg;


    public ProtocolUploadUserPlayLogNet(Context context, long playTime, EmptyRequestListener listener) {
        super(context, listener);
        // Read once here; later writes do not change this instance.
        msg = readErrorLog(context);
        error = !TextUtils.isEmpty(msg) ? 1 : 0;
        this.playTime = playTime;
        mActionName = "reportLog.developGame.uploadUserPlayLog";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        return null;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValuePairs) {
        keyValuePairs.put("report_package_name", mContext.getPackageName());
        keyValuePairs.put("report_version_code", DeviceInfo.getVersionCode(mContext));
        keyValuePairs.put("report_version_name", DeviceInfo.getVersionName(mContext));
        String manufacturer = Build.MANUFACTURER;
        keyValuePairs.put("report_manufacturer", TextUtils.isEmpty(manufacturer) ? "unknown" : manufacturer);
        String model = Build.MODEL;
        keyValuePairs.put("report_model_name", TextUtils.isEmpty(model) ? "unknown" : model);
        keyValuePairs.put("report_os_version", Build.VERSION.RELEASE);
        String ui = SystemUtils.getSystemUiName();
        // Capped at 64 characters, e.g. a 70-character name keeps its first 64.
        if (ui.length() > 64) {
            ui = ui.substring(0, 64);
        }
        keyValuePairs.put("system_ui_name", ui);
        keyValuePairs.put(PLAY_TIME, playTime);
        keyValuePairs.put("crash_flag", error);
        keyValuePairs.put("crash_bug_log", msg);
    }

    @Override
    public void postRequest() {
        // 未连接网络不让提交
        LogUtils.debug("playTime >>>> " + playTime);
        LogUtils.debug("playTime >>>> " + NetworkUtils.isNetworkConnected(mContext));
        // Nothing is sent when play time is zero or there is no network, and the stored values
        // stay.
        if (playTime == 0) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            return;
        }
        // Stored time and log are cleared before sending; this instance still holds them in its
        // fields for the request.
        writePlayTime(mContext, 0);
        writeErrorLog(mContext, "");
        super.postRequest();
    }

    @Override
    public boolean isNeedHeader() {
        // This request is sent without the usual header.
        return false;
    }

    public static long readPlayTime(Context context) {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getLong(PLAY_TIME, 0L);
    }

    public static void postLog(Context context, long playTime) {

    }

    public static void writePlayTime(Context context, long playTime) {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putLong(PLAY_TIME, playTime).apply();
    }

    public static void writeErrorLog(Context context, String log) {
        LogUtils.debug("log):" + log);
        // Read back right after to log what was stored.
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString(ERROR, log).apply();
        LogUtils.debug("readErrorLog(context):" + readErrorLog(context));
    }

    public static String readErrorLog(Context context) {
        // An absent entry gives an empty string, so error stays 0.
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(ERROR, "");
    }
}
