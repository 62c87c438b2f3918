// Stand-in for the carrier one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), a sign-in
// service that can't be had here. The carrier's token service is the backend stand-in's
// POST <origin>/carrier/token (origin: system property ccpay.origin), which answers with a one-time
// token for the SIM's phone number, or an error when the SIM has none. Init answers at once; the
// prefetch asks that service; the SDK shows no page of its own. Only a test's own call plays the
// user's tap on the auth page (clickLogin, pressBack, clickCustomView). Codes are the SDK's:
// 1022 init/prefetch done, 1023 failed, 1000 page opened or token given, 1011 page left with back.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
    private String token;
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

    /** Prefetch: asks the carrier's token service for a token of the SIM's phone number. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        new Thread(() -> {
            JSONObject answer;
            try {
                answer = requestToken();
            } catch (Exception e) {
                answer = new JSONObject();
            }
            final String newToken = answer.optString("token", null);
            final String newPhone = answer.optString("phone", null);
            handler.post(() -> {
                token = newToken;
                phone = newPhone;
                if (token != null) {
                    listener.getPhoneInfoStatus(1022, "{\"number\":\"" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) + "\"}");
                } else {
                    listener.getPhoneInfoStatus(1023, "no phone number on this SIM");
                }
            });
        }).start();
    }

    private JSONObject requestToken() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("ccpay.origin") + "/carrier/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        }
    }

    /** Whether a prefetched token is waiting for the auth page. */
    public boolean getScripCache(Context context) {
        return token != null;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (token == null) {
            handler.post(() -> openListener.getOpenLoginAuthStatus(1023, "no prefetched token"));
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

    /** The user taps the login button of the open page: the one-time token goes to the caller. */
    public void clickLogin() {
        if (page == null) {
            return;
        }
        String used = token;
        token = null;
        setLoadingVisibility(true);
        pageListener.getOneKeyLoginStatus(1000, "{\"token\":" + JSONObject.quote(used) + "}");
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
