package com.garnorio.ccpay.app.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.protocols.AccountLoginRequest;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.RechargeSettings;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.standin.BackendServer;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test rule: the backend stand-in with the pay seed, and a player logged in against it. */
public final class PayStandIn extends ExternalResource {

    public BackendServer server;

    /** The pay seed, for a test that serves an edit of it through start. */
    static JSONObject seed() throws Exception {
        return new JSONObject(new String(PayStandIn.class.getResourceAsStream("/pay-seed.json").readAllBytes(), StandardCharsets.UTF_8));
    }

    @Override
    protected void before() throws Exception {
        start(seed());
    }

    /** Serves seed (in place of the stand-in already running, if any) and logs the payer in against it. */
    void start(JSONObject seed) throws Exception {
        if (server != null) {
            server.stop();
        }
        Context context = RuntimeEnvironment.getApplication();
        SDK.getInstance().init(context);
        // prompts of an earlier test neither wait in the queue nor count as shown
        DialogQueue.getInstance().clear();
        RechargeSettings.getInstance().markShown(false);
        server = BackendServer.start(seed.toString());
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        boolean[] loggedIn = new boolean[1];
        new AccountLoginRequest(context, "payer01", "secret01", new EmptyRequestListener() {
            @Override
            public void onSuccess(Object result) {
                SDK.getInstance().onLoginSuccess((SdkUser) ((Pair) result).second);
                loggedIn[0] = true;
            }
        }).postRequest();
        await(() -> loggedIn[0]);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(HttpRequestManager.ORIGIN_PROPERTY);
    }

    /** Runs the main looper until the condition holds (or fails after five seconds). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (long end = System.currentTimeMillis() + 5000; !met && System.currentTimeMillis() < end; met = condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(met);
    }

    /** The next activity of type that from (or any page: started activities are kept app-wide) started. */
    public static Intent started(Activity from, Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    /** Opens the user centre, taps its entry entryId and opens the page that starts. */
    public static <T extends Activity> T fromUserCentre(int entryId, Class<T> page) throws Exception {
        CCPayUserCenterActivity centre = Robolectric.buildActivity(CCPayUserCenterActivity.class).setup().get();
        centre.findViewById(entryId).performClick();
        return Robolectric.buildActivity(page, started(centre, page)).setup().get();
    }
}
