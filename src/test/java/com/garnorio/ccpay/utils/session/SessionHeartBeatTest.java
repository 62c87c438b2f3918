package com.garnorio.ccpay.utils.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;

import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.sdk.CCPaySdk;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The heartbeat goes out while logged in, one "offline" report after the configured time in the background. */
@RunWith(RobolectricTestRunner.class)
public class SessionHeartBeatTest {

    private final PrintStream out = System.out;
    private UserSession session;

    @After
    public void stop() {
        System.setOut(out);
        session.stop();
    }

    @Test
    public void heartBeatWhileLoggedInAndOneOfflineReportInTheBackground() throws Exception {
        // a session an earlier test left open ends first
        CCPaySdk.getInstance().logout();
        // the stand-in logs each request it answers
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        // a game whose config beats every second and counts one second in the background as offline, its
        // session started from the host
        session = new UserSession(seed -> {
            try {
                seed.getJSONObject("config").put("heartBeatInterval", 1).put("offlineInterval", 1);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        SessionGameTimeTest.loginAgainFromTheHost(session.host);
        // the configured interval, which arrives after the heartbeat started at login
        assertTrue(UserSession.waitFor(() -> log.toString().split("v3.sdk.heartBeat \\{\"action\":\"\"").length > 4 && ServiceConfig.getOfflineIntervalSeconds(session.host) == 1));
        new Instrumentation().callActivityOnStop(session.host);
        assertTrue(UserSession.waitFor(() -> log.toString().contains("v3.sdk.heartBeat {\"action\":\"offline\"")));
        Thread.sleep(1500);
        assertEquals(2, log.toString().split("\"action\":\"offline\"").length);
    }
}
