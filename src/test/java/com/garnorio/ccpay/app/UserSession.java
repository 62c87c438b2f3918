package com.garnorio.ccpay.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.protocols.AccountLoginRequest;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.standin.BackendServer;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Test session for the user-centre and real-name tests: the host example, the backend stand-in and a logged-in player. */
public class UserSession {

    public final BackendServer server;
    public final Activity host;

    /** Starts the stand-in with the shared seed changed by edit, opens the host example and logs player01 in. */
    public UserSession(java.util.function.Consumer<JSONObject> edit) throws Exception {
        // a new session starts with no prompt queued from an earlier one
        DialogQueue.getInstance().clear();
        JSONObject seed = new JSONObject(new String(UserSession.class.getResourceAsStream("/backend-seed.json").readAllBytes(), StandardCharsets.UTF_8));
        edit.accept(seed);
        server = BackendServer.start(seed.toString());
        host = logIn(server, "player01", "secret01");
        // a new account has not passed real-name auth
        SDK.getInstance().getEntityAuthBean().userAuthStatus = "no_auth";
    }

    /** Points the SDK at the stand-in, opens the host example and logs the account in. */
    public static GameActivity logIn(BackendServer server, String username, String password) {
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        // no session an earlier test left behind (its token) goes along with this login
        CCPaySdk.getInstance().logout();
        boolean[] loggedIn = new boolean[1];
        new AccountLoginRequest(host, username, password, new EmptyRequestListener() {
            @Override
            public void onSuccess(Object result) {
                SDK.getInstance().onLoginSuccess((SdkUser) ((Pair) result).second);
                loggedIn[0] = true;
            }
        }).postRequest();
        waitFor(() -> loggedIn[0]);
        return host;
    }

    public void stop() {
        CCPaySdk.getInstance().logout();
        server.stop();
        System.clearProperty(HttpRequestManager.ORIGIN_PROPERTY);
    }

    /** Runs the main looper until the condition holds (or 10 s pass). */
    public static boolean waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
