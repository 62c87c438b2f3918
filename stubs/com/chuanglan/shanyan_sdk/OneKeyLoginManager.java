// Stand-in for the carrier one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), a sign-in
// service that can't be had here. It answers init and the phone-number prefetch from the device's own
// line number (TelephonyManager), shows no page of its own, and hands back a token that names that
// number: "sy1." + Base64(URL_SAFE, NO_WRAP) of the number. The backend stand-in reads the number back
// out of the token. Only a test's own call plays the user's tap on the auth page (clickLogin,
// pressBack, clickCustomView). Codes are the SDK's: 1022 init/prefetch done, 1023 failed, 1000 page
// opened or token given, 1011 page left with back.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONObject;

public class OneKeyLoginManager {

    private static OneKeyLoginManager instance;

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean debug;
    private String appId;
    private String phone;
    private ShanYanUIConfig portrait;
    private ShanYanUIConfig landscape;
    private ShanYanUIConfig page;
    private OneKeyLoginListener pageListener;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        final boolean ok = !TextUtils.isEmpty(appId);
        handler.post(() -> listener.getInitStatus(ok ? 1022 : 1023, ok ? "init ok" : "no app id"));
    }

    /** Prefetch: reads the device's line number; the token is only handed out by the auth page. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            number = tm == null ? null : tm.getLine1Number();
        } catch (RuntimeException e) {
            number = null;
        }
        phone = TextUtils.isEmpty(number) ? null : number;
        final String answer = phone == null ? "no phone number on this device"
                : "{\"number\":\"" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) + "\"}";
        handler.post(() -> listener.getPhoneInfoStatus(phone != null ? 1022 : 1023, answer));
    }

    /** Whether a prefetch found a number, so the auth page can hand out a token. */
    public boolean getScripCache(Context context) {
        return phone != null;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (phone == null) {
            handler.post(() -> openListener.getOpenLoginAuthStatus(1023, "no prefetched number"));
            return;
        }
        boolean land = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        page = land && landscape != null ? landscape : portrait;
        pageListener = loginListener;
        handler.post(() -> openListener.getOpenLoginAuthStatus(1000, "auth page opened"));
    }

    public void finishAuthActivity() {
        page = null;
        pageListener = null;
    }

    public void setLoadingVisibility(boolean visible) {
        if (page != null && page.loadingView != null) {
            page.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The page now open, or null. */
    public ShanYanUIConfig getAuthPage() {
        return page;
    }

    /** The user taps the login button of the open page: the token goes to the caller. */
    public void clickLogin() {
        if (page == null) {
            return;
        }
        String token = "sy1." + Base64.encodeToString(phone.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        setLoadingVisibility(true);
        pageListener.getOneKeyLoginStatus(1000, "{\"token\":" + JSONObject.quote(token) + "}");
    }

    /** The user presses back on the open page. */
    public void pressBack() {
        if (page == null || !page.backPressedAvailable) {
            return;
        }
        OneKeyLoginListener listener = pageListener;
        finishAuthActivity();
        listener.getOneKeyLoginStatus(1011, "user left the page");
    }

    /** The user taps a view with this id among the page's custom views. */
    public boolean clickCustomView(int id) {
        if (page == null) {
            return false;
        }
        for (int i = 0; i < page.customViews.size(); i++) {
            View view = page.customViews.get(i).findViewById(id);
            if (view != null) {
                if (page.customClicks.get(i) != null) {
                    page.customClicks.get(i).onClick(context, view);
                    return true;
                }
                return view.performClick();
            }
        }
        return false;
    }
}
