package com.garnorio.ccpay.app.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.protocols.AccountLoginRequest;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.standin.BackendServer;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The backend stand-in with the pay seed, and a player logged in against it. */
final class PayStandIn {

    final BackendServer server;

    PayStandIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SDK.getInstance().init(context);
        server = BackendServer.start(new String(getClass().getResourceAsStream("/pay-seed.json").readAllBytes(), StandardCharsets.UTF_8));
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        new AccountLoginRequest(context, "payer01", "secret01", new EmptyRequestListener() {
            @Override
            public void onSuccess(Object result) {
                SDK.getInstance().onLoginSuccess((SdkUser) ((Pair) result).second);
            }
        }).postRequest();
        await(() -> SDK.getInstance().isLogin());
    }

    void stop() {
        server.stop();
        System.clearProperty(HttpRequestManager.ORIGIN_PROPERTY);
    }

    /** Runs the main looper until the condition holds (or fails after five seconds). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (long end = System.currentTimeMillis() + 5000; !met && System.currentTimeMillis() < end; met = condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(met);
    }
}
